/*
 * Copies a shake flag and two int live-display settings of NativeAdExtraDataImpl out of a
 * JSONObject and back, using private static helpers behind the casting parseJson and toJson
 * methods. Reading takes the opt* defaults for missing keys (false and 0). Writing leaves out
 * exactly those defaults, so a model at its defaults turns into an empty object.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonConverter {
    /**
     * Returns without touching the model when the object is null.
     */
    private static void readFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[0], 209));
        // optInt also converts numeric strings, so "2" reads as 2, while text that is not a number
        // reads as 0.
        nativeAdExtraDataImpl.showLiveStatus = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 129));
        nativeAdExtraDataImpl.showLiveStyle = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[0], 32));
    }

    /**
     * Writes into the caller's object when one is given, so its existing entries stay, and returns
     * it. For example, enableShake true, showLiveStatus 0 and showLiveStyle 1 add two entries.
     */
    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 82), nativeAdExtraDataImpl.enableShake);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        if (showLiveStatus != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 135), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 240), showLiveStyle);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }
}
