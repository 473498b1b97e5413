/*
 * Maps AdStyleInfo.FeedAdInfo's template text and height ratio between the model and a JSONObject.
 * parseJson and toJson cast the model and call the static helpers, and writing leaves out fields
 * that are still at their defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class  FeedAdInfoJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.FeedAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.FeedAdInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdStyleInfo.FeedAdInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        obj.templateConfig = jsonObject.optString(Base64DecryptKt.decrypt(new byte[]{}, 34));
        // A literal "null" string is turned into an empty string, so callers see one kind of empty
        // value.
        if (JSONObject.NULL.toString().equals(obj.templateConfig)) {
            obj.templateConfig = "";
        }
        // optDouble returns NaN when the key is missing or the value is not numeric. It also
        // parses numeric strings, e.g. "1.5" gives 1.5.
        obj.heightRatio = jsonObject.optDouble(Base64DecryptKt.decrypt(new byte[]{}, 62));
    }

    private static JSONObject writeFields(AdStyleInfo.FeedAdInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateConfig = obj.templateConfig;
        if (templateConfig != null && !templateConfig.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), obj.templateConfig);
        }
        double heightRatio = obj.heightRatio;
        // A ratio of exactly 0.0 is treated as unset and left out of the output.
        if (heightRatio != 0.0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 93), obj.heightRatio);
        }
        return jsonObject;
    }
}
