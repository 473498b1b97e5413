/*
 * Converts a SplashExtraDataImpl's three boolean flags (disableShake, disableRotate, disableSlide)
 * to and from a JSONObject for the JsonConverter interface. parseJson and toJson cast the generic
 * model and hand it to the private fillFromJson and buildJson, which read or write one key per
 * flag. Each key is produced by a NativeStringDecoder.decodeString or
 * Base64DecryptKt.decryptBase64 call, not by a literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonConverter {
    /**
     * A null object leaves every flag as it was. Otherwise each flag is overwritten and becomes
     * false when its key is missing or does not hold a true value.
     */
    private static void fillFromJson(SplashExtraDataImpl splashExtraData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            splashExtraData.disableShake = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 240));
            splashExtraData.disableRotate = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 89));
            splashExtraData.disableSlide = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 59));
    }

    private static JSONObject buildJson(SplashExtraDataImpl splashExtraData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true flags are written. A model with all three false returns the passed-in object
        // unchanged, or a new empty one.
        if (splashExtraData.disableShake) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 24), splashExtraData.disableShake);
        }
        if (splashExtraData.disableRotate) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 52), splashExtraData.disableRotate);
        }
        if (splashExtraData.disableSlide) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 167), splashExtraData.disableSlide);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((SplashExtraDataImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((SplashExtraDataImpl) jsonModel, jsonObject);
    }

}
