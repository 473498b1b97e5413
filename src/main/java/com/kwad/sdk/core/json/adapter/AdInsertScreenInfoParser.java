/*
 * Reads an interstitial ad's AdInsertScreenInfo settings from a JSONObject and writes them back
 * out, through the JsonConverter parseJson and toJson entry points, which cast the model and hand
 * off to the two private helpers. Both directions look up each field under a key decoded at
 * runtime. Most fields with a zero, false or empty value are left out when writing, so reading
 * them back still gives the org.json defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdInsertScreenInfoParser implements JsonConverter {
    /**
     * A null source returns at once and leaves every field as it was. Missing keys fall back to
     * optInt's 0, optBoolean's false and optString's empty string, except where an explicit
     * default is passed.
     */
    private static void parseAdInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 2));
        // The fallback daily show count comes from a decoded string parsed by new Integer, so a
        // non-numeric string would throw NumberFormatException here rather than fall back to 0.
        // The interval below uses the same pattern.
        adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 100), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 254)).intValue());
        adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 35));
        adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 218), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 11)).intValue());
        adInsertScreenInfo.autoCloseTime = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 94));
        adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 245));
        adInsertScreenInfo.retainWindowText = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 218));
        // optString turns a JSON null into the four-character text "null", so that text is
        // replaced with an empty string. A real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 21));
        adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 95));
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. Boolean, int and text
     * fields holding false, 0 or an empty value are skipped.
     */
    private static JSONObject toJsonAdInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 236), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // The daily show count and the interval are always written, even when 0. If either key
        // were missing, parsing would fall back to the parsed default rather than to 0.
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 0), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 181), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 187), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 222), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 157), adInsertScreenInfo.retainWindowStyle);
        }
        // Both null and empty text are skipped; on a re-read either one comes back as an empty
        // string.
        String str = adInsertScreenInfo.retainWindowText;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 34), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 213), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 192), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not an AdInsertScreenInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }
}
