/*
 * Converts an AdReportInfo to and from a JSONObject. parseJson and toJson cast the generic
 * JsonModel to that type and hand it to readFromJson or writeToJson, so a model of any other type
 * throws ClassCastException. Each key comes from a decoder call made where it is used. The writer
 * emits only non-zero and non-empty fields, so a model with every field at its default becomes an
 * empty JSONObject.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.commercial.errorcode.AdReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdReportInfoParser implements JsonConverter {

    /**
     * A null json leaves the model untouched. Otherwise every field is overwritten: optInt gives 0
     * and optString gives an empty string for a missing key.
     */
    private static void readFromJson(AdReportInfo adReportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adReportInfo.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 65));
        adReportInfo.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 160));
        // optString turns a JSON null into the text null, which is what JSONObject.NULL's toString
        // returns. That text is normalised to an empty string here, and the same check follows
        // each later string read.
        if (JSONObject.NULL.toString().equals(adReportInfo.url)) {
            adReportInfo.url = "";
        }
        adReportInfo.ats = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adReportInfo.ats)) {
            adReportInfo.ats = "";
        }
        adReportInfo.atz = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(adReportInfo.atz)) {
            adReportInfo.atz = "";
        }
    }

    /**
     * Adds entries to the caller's JSONObject and returns that same instance, or builds a new one
     * when json is null.
     */
    private static JSONObject writeToJson(AdReportInfo adReportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adReportInfo.status != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 129), adReportInfo.status);
        }
        if (adReportInfo.url != null && !adReportInfo.url.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 217), adReportInfo.url);
        }
        if (adReportInfo.ats != null && !adReportInfo.ats.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 64), adReportInfo.ats);
        }
        if (adReportInfo.atz != null && !adReportInfo.atz.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 31), adReportInfo.atz);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdReportInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdReportInfo) jsonModel, json);
    }
}
