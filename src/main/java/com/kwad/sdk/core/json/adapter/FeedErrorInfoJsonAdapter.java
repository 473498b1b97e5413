/*
 * Moves four long fields of FeedErrorInfo between the model and a JSONObject through the
 * JsonConverter pair. Reads take each value with optLong, and writes skip zeros, so 0 acts as the
 * unset value in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class  FeedErrorInfoJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((FeedErrorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((FeedErrorInfo) jsonModel, jsonObject);
    }

    private static void parseFields(FeedErrorInfo obj, JSONObject jsonObject) {
        // A null source returns early and leaves all four fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric value and drops any fraction, e.g. 3.9
        // reads as 3.
        obj.materialType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 77));
        obj.width = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 191));
        obj.feedType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 250));
        obj.errorType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 31));
    }

    private static JSONObject writeFields(FeedErrorInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long materialType = obj.materialType;
        // A zero field produces no key, so the output matches what a missing key would yield on
        // reading.
        if (materialType != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 1), obj.materialType);
        }
        long width = obj.width;
        if (width != 0L) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 119), obj.width);
        }
        long feedType = obj.feedType;
        if (feedType != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), obj.feedType);
        }
        long errorType = obj.errorType;
        if (errorType != 0L) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 28), obj.errorType);
        }
        return jsonObject;
    }
}
