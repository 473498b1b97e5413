/*
 * Converts StatusInfo.SplashStyleControl's three disable flags between the model and a JSONObject.
 * It has the same shape as the SplashExtraDataImpl converter, but works on a different model type
 * and uses its own key calls. parseJson and toJson cast the model and delegate to the static
 * helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonConverter {
    private static void fillFromJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // Each flag is overwritten from the object. It is false unless the key holds true or
            // the string "true". A null object skips all three assignments.
            splashStyleControl.disableShake = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 87));
            splashStyleControl.disableRotate = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 249));
            splashStyleControl.disableSlide = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 83));
    }

    private static JSONObject buildJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true flags are emitted. A control with disableShake true and the other two false
        // writes exactly one entry, and an all-false control adds nothing.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 22), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 191), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 190), splashStyleControl.disableSlide);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((StatusInfo.SplashStyleControl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((StatusInfo.SplashStyleControl) jsonModel, jsonObject);
    }

}
