/*
 * Converts an AdLogDetailInfo to and from a JSONObject. parseJson reads status, error text, error
 * code and two retry counters, and toJson writes them back, leaving out the ones that hold empty
 * values. Both entry points cast the JsonModel to AdLogDetailInfo and delegate to the private
 * static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.report.AdLogDetailInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLogDetailParser implements JsonConverter {

    /**
     * A null json leaves the model untouched, and ints missing without an explicit fallback read
     * as 0.
     */
    private static void parseAdLogDetail(AdLogDetailInfo adLogDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogDetailInfo.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 247));
        // optString gives "" for a missing key but the text "null" for a JSON null value, so the
        // check below turns that into ""; a real string "null" is emptied the same way.
        adLogDetailInfo.errorMsg = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(adLogDetailInfo.errorMsg)) {
            adLogDetailInfo.errorMsg = "";
        }
        adLogDetailInfo.errorCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 130));
        // Both retry counters fall back to ints parsed from decoded strings when the key is
        // missing or not numeric.
        adLogDetailInfo.maxRetryCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 85), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 230)).intValue());
        adLogDetailInfo.retryCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 224), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 159)).intValue());
    }

    /**
     * Fills the given object, or a new one if json is null. status and errorCode are skipped when
     * 0 and errorMsg when null or empty, but both retry counters are always written.
     */
    private static JSONObject buildAdLogDetailJson(AdLogDetailInfo adLogDetailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogDetailInfo.status != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 230), adLogDetailInfo.status);
        }
        String errorMsg = adLogDetailInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 245), adLogDetailInfo.errorMsg);
        }
        if (adLogDetailInfo.errorCode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 58), adLogDetailInfo.errorCode);
        }
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 158), adLogDetailInfo.maxRetryCount);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 142), adLogDetailInfo.retryCount);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdLogDetail((AdLogDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdLogDetailJson((AdLogDetailInfo) jsonModel, json);
    }
}
