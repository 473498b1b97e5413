/*
 * Maps AdMatrixInfo.SplashEndCardTKInfo's two integers and two booleans to and from a JSONObject.
 * Unlike the other converters here, missing keys fall back to defaults parsed from decoded strings
 * rather than 0 or false. Writing emits all four fields every time, with no skip for default
 * values. parseJson and toJson cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class SplashEndCardTKInfoParser implements JsonConverter {
    private static void readFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback is built by parsing a decoded string with new Integer(String). If that
        // text is not a decimal integer, NumberFormatException is thrown and the read stops
        // partway.
        splashEndCardTKInfo.endCardCountDaily = json.optInt(decryptBase64(new byte[]{}, 149), new Integer(decryptBase64(new byte[]{}, 183)).intValue());
        splashEndCardTKInfo.endCardShowSecond = json.optInt(decryptBase64(new byte[]{}, 150), new Integer(decryptBase64(new byte[]{}, 161)).intValue());
        // new Boolean(String) is true only when the text equals "true" ignoring case. Any other
        // text makes the fallback false.
        splashEndCardTKInfo.endCardFullScreenClick = json.optBoolean(decryptBase64(new byte[]{}, 23), new Boolean(decryptBase64(new byte[]{}, 148)).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = json.optBoolean(decryptBase64(new byte[]{}, 104), new Boolean(decodeString(new byte[]{}, 45)).booleanValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // All four values are written unconditionally. Fields whose values equal the read defaults
        // still appear in the output.
        JsonUtils.putValue(json, decryptBase64(new byte[]{}, 150), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(json, decodeString(new byte[]{}, 225), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(json, decryptBase64(new byte[]{}, 116), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(json, decodeString(new byte[]{}, 127), splashEndCardTKInfo.endCardShowCountDown);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, json);
    }
}
