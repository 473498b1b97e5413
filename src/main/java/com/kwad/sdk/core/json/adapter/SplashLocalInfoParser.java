/*
 * Stores a SplashLocalInfo's timestamp and count in a JSONObject and reads them back. parseJson
 * and toJson only cast the model and forward it to fillFromJson and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonConverter {
    private static void fillFromJson(SplashLocalInfo splashLocalInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt return 0 for a missing or non-numeric key, so absent fields reset to
        // 0 rather than keeping earlier values. A null object changes nothing.
        splashLocalInfo.timestamp = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 237));
        splashLocalInfo.count = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 39));
    }

    private static JSONObject buildJson(SplashLocalInfo splashLocalInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped. A model with timestamp 0 and count 3 produces a single entry,
        // for count.
        if (splashLocalInfo.timestamp != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 60), splashLocalInfo.timestamp);
        }
        if (splashLocalInfo.count != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 228), splashLocalInfo.count);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((SplashLocalInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((SplashLocalInfo) jsonModel, jsonObject);
    }

}
