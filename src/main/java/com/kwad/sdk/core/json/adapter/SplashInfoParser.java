/*
 * Maps the nested interactionInfo model of an AdMatrixInfo.SplashInfo to and from a JSONObject.
 * parseJson and toJson cast the model and forward to fillFromJson and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // For any non-null input, a fresh AdInteractionInfo replaces the old one before
            // parsing. optJSONObject returns null when the nested key is absent or is not an
            // object, and that null is passed on to its parseJson as is.
            splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
            splashInfo.interactionInfo.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 198)));
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model goes to putJsonModel with no emptiness check, unlike the skipped
        // defaults in the sibling converters.
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 102), splashInfo.interactionInfo);
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
    }

}
