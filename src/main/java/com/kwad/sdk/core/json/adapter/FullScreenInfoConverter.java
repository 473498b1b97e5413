/*
 * Converts AdMatrixInfo.FullScreenInfo, which holds one nested AdInteractionInfo, to and from
 * JSON. The nested model does its own parsing and serialisation through its parseJson and
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonConverter {
    private static void parseInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh AdInteractionInfo is always created, even when the nested key is missing. In
        // that case optJSONObject passes null to its parseJson.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 30)));
    }

    private static JSONObject buildJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is written with no null or default check, unlike the scalar fields in
        // the other converters.
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 108), fullScreenInfo.interactionInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }
}
