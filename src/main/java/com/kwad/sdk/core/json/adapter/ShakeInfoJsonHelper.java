/*
 * Converts AdMatrixInfo.ShakeInfo, which holds two text fields, two ints and a click flag, to and
 * from JSON through the JsonConverter pair. That pair casts the model and delegates to the static
 * helpers. Reading uses opt getters with their empty, zero and false defaults and turns JSON nulls
 * into "". Writing skips every field still at such a default, so only non-default values reach the
 * output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ShakeInfoJsonHelper implements JsonConverter {
    /**
     * Returns early on null, leaving all fields unchanged.
     */
    private static void parseShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        shakeInfo.title = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 98));
        // optString renders a JSON null as "null"; comparing against JSONObject.NULL.toString()
        // catches that and stores "" instead.
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // A missing or non-numeric acceleration or componentIndex reads as 0, and a missing click
        // flag reads as false.
        shakeInfo.acceleration = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 9));
        shakeInfo.clickDisabled = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
        shakeInfo.componentIndex = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 198));
    }

    /**
     * Each check mirrors a parse default: acceleration 0, clickDisabled false or an empty title
     * produce no entry, while acceleration 12 is written as an int. The supplied object is filled
     * in place, or a new one is made when it is null.
     */
    private static JSONObject toShakeInfoJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = shakeInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 135), shakeInfo.title);
        }
        String subtitle = shakeInfo.subtitle;
        if (subtitle != null && !subtitle.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 210), shakeInfo.subtitle);
        }
        int acceleration = shakeInfo.acceleration;
        if (acceleration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 159), acceleration);
        }
        boolean clickDisabled = shakeInfo.clickDisabled;
        if (clickDisabled) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 182), clickDisabled);
        }
        int componentIndex = shakeInfo.componentIndex;
        if (componentIndex != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 153), componentIndex);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseShakeInfo((AdMatrixInfo.ShakeInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toShakeInfoJson((AdMatrixInfo.ShakeInfo) jsonModel, jsonObject);
    }
}
