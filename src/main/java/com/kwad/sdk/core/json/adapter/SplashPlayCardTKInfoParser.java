/*
 * Reads and writes the single tkTimeout value of AdMatrixInfo.SplashPlayCardTKInfo through the
 * cast-and-forward parseJson and toJson. When the key is missing, parsing falls back to an int
 * built from a decoded string by new Integer. That string must therefore be numeric, or
 * NumberFormatException is thrown even for input that lacks the key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // the default timeout is parsed from an encoded numeric constant
            splashPlayCardTKInfo.tkTimeout = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 214), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 131)).intValue());
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // tkTimeout is written even when it is 0, unlike the zero-skipping fields in sibling
        // converters, so the output holds this key on every call.
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 72), splashPlayCardTKInfo.tkTimeout);
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
    }

}
