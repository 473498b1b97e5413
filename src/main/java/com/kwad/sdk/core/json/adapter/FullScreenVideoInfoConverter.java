/*
 * Converts AdInfo.FullScreenVideoInfo, which has a single boolean switch, to and from JSON through
 * parseInfo and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonConverter {
    private static void parseInfo(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or unreadable value gives false.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 246));
    }

    private static JSONObject buildJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written, so false and an absent key are equivalent when read back.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 41), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }
}
