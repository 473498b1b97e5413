/*
 * Maps the A/B settings in an ABParams model to and from a JSONObject. The public overrides cast
 * the generic model and forward to private static helpers that hold the field-by-field logic.
 * Parsing fills five fields and leaves the model untouched when the object is null. Writing puts
 * only fields that differ from their default of zero or empty text, so a model with every field at
 * its default produces an empty object.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ABParamsConverter implements JsonConverter {
    /**
     * A missing integer key reads as 0 and missing text as the empty string, which are the same
     * values toJson skips, so a round trip keeps default fields absent.
     */
    private static void parseJson(ABParams abParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        abParams.videoBlackAreaClick = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 235));
        abParams.videoBlackAreaNewStyle = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
        abParams.drawActionBarTimes = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 76));
        // optString yields the text "null" for a JSON null value, and this maps it back to empty;
        // a real four-letter string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(abParams.drawActionBarTimes)) {
            abParams.drawActionBarTimes = "";
        }
        abParams.showVideoAtH5 = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 80));
        abParams.playableStyle = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
    }

    /**
     * When a target object is given, keys are added to it and that same object is returned; a new
     * one is made only for null.
     */
    private static JSONObject toJson(ABParams abParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (abParams.videoBlackAreaClick != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 66), abParams.videoBlackAreaClick);
        }
        if (abParams.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 92), abParams.videoBlackAreaNewStyle);
        }
        if (abParams.drawActionBarTimes != null && !abParams.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 152), abParams.drawActionBarTimes);
        }
        if (abParams.showVideoAtH5 != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 106), abParams.showVideoAtH5);
        }
        if (abParams.playableStyle != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 88), abParams.playableStyle);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException if the model is not an ABParams.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((ABParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ABParams) model, jsonObject);
    }
}
