/*
 * Converts FeedSlideConf's two integer range fields to and from JSON. parseJson and toJson cast
 * the model and delegate to parseInfo and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonConverter {
    private static void parseInfo(FeedSlideConf feedSlideConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric values become 0. Nothing here checks that minRange stays at or
        // below maxRange.
        feedSlideConf.maxRange = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 82));
        feedSlideConf.minRange = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 28));
    }

    private static JSONObject buildJson(FeedSlideConf feedSlideConf, JSONObject jsonObject) {
        // The caller's object is filled and returned; a new one is created only when null is
        // passed.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A value of 0 is left out, so it reads back as 0 either way.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 173), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 192), feedSlideConf.minRange);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((FeedSlideConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((FeedSlideConf) jsonModel, jSONObject);
    }
}
