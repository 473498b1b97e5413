/*
 * Copies a reward-video interact record between a JSONObject and an
 * AdMatrixInfo.RewardVideoInteractInfo, in both directions. parseJson and toJson only cast the
 * generic JsonModel and hand off to readFromJson and writeToJson, which hold all the field logic.
 * Reading gives string fields "" for absent or JSON-null values, reads integers with optInt, and
 * builds a fresh StyleInfo that parses its own nested object. Writing leaves out empty strings and
 * a zero style, but writes the five timing and limit integers even when they are zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonConverter {
    /**
     * Overwrites each listed field of the passed model; a null json leaves the model exactly as it
     * was, because the method returns before touching any field.
     */
    private static void readFromJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  111));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // The second optInt argument is the fallback for a missing or non-numeric value. It is
        // parsed from decoded text on every call, even when the key is present, and new Integer
        // throws NumberFormatException if that text is not a whole number.
        rewardVideoInteractInfo.showTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  254),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},  61)).intValue());
        rewardVideoInteractInfo.duration = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  165),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},  193)).intValue());
        rewardVideoInteractInfo.rewardTime = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  108),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{},  22)).intValue());
        rewardVideoInteractInfo.intervalShow = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  150),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},  240)).intValue());
        rewardVideoInteractInfo.dayMaxLimit = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  80),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},  44)).intValue());
        // There is no fallback here, so an absent or non-numeric style reads as 0, the same value
        // writeToJson treats as leave out.
        rewardVideoInteractInfo.style = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  48));
        rewardVideoInteractInfo.successfulMsg = json.optString(NativeStringDecoder.decodeString(new byte[]{},  97));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = json.optString(NativeStringDecoder.decodeString(new byte[]{},  78));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // The StyleInfo is attached before it parses, so styleInfo is non-null after any read of a
        // non-null json, even when optJSONObject finds no object and passes null to parseJson.
        AdMatrixInfo.StyleInfo styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo = styleInfo;
        styleInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{},  45)));
    }

    /**
     * Adds fields to the passed json, or to a new JSONObject when it is null, and returns that
     * object, so callers can merge into an existing object.
     */
    private static JSONObject writeToJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = rewardVideoInteractInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  162), rewardVideoInteractInfo.templateId);
        }
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  75), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  22), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  6), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  136), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  22), rewardVideoInteractInfo.dayMaxLimit);
        int style = rewardVideoInteractInfo.style;
        // With style 0 no key is written, and optInt returns 0 for an absent key, so an explicit 0
        // and an unset style cannot be told apart.
        if (style != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  239), style);
        }
        String successfulMsg = rewardVideoInteractInfo.successfulMsg;
        if (successfulMsg != null && !successfulMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  208), rewardVideoInteractInfo.successfulMsg);
        }
        String errorMsg = rewardVideoInteractInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  202), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{},  129), rewardVideoInteractInfo.styleInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }
}
