/*
 * Converts an AdLogInfo to and from a JSONObject covering status, error code and message, retry
 * count, report type, action and sub-action types, a timestamp and a realtime flag. Reading takes
 * every field with the plain opt defaults of 0, "", 0L or false. Writing leaves out every field
 * that holds such a value. parseJson and toJson cast the JsonModel to AdLogInfo and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.report.AdLogInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonConverter {

    /**
     * When json is null the model stays as it was; otherwise all nine fields are overwritten,
     * whether or not their keys are present.
     */
    private static void parseAdLogInfo(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogInfo.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 229));
        adLogInfo.errorCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 58));
        adLogInfo.retryCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 42));
        adLogInfo.reportType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 124));
        // The same mapping as elsewhere applies: a JSON null read as the text "null" is stored as
        // "", which also clears a genuine "null" string.
        adLogInfo.errorMsg = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(adLogInfo.errorMsg)) {
            adLogInfo.errorMsg = "";
        }
        adLogInfo.actionType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 231));
        adLogInfo.subActionType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 98));
        // The timestamp is read as a long, so a value such as 5000000000, above Integer.MAX_VALUE
        // (2147483647), stays intact.
        adLogInfo.timestamp = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 153));
        adLogInfo.realtime = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 241));
    }

    /**
     * Every key is conditional: zero ints, a zero timestamp, a false realtime and a null or empty
     * errorMsg add nothing. A model holding only such values adds no keys and returns the passed
     * object unchanged, or an empty new one.
     */
    private static JSONObject buildAdLogInfoJson(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogInfo.status != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 52), adLogInfo.status);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 4), adLogInfo.errorCode);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 104), adLogInfo.retryCount);
        }
        if (adLogInfo.reportType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 167), adLogInfo.reportType);
        }
        // The field is read once into a local so that the null test and the empty test check the
        // same value.
        String errorMsg = adLogInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 24), adLogInfo.errorMsg);
        }
        if (adLogInfo.actionType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 31), adLogInfo.actionType);
        }
        if (adLogInfo.subActionType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 69), adLogInfo.subActionType);
        }
        if (adLogInfo.timestamp != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 226), adLogInfo.timestamp);
        }
        if (adLogInfo.realtime) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 187), adLogInfo.realtime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdLogInfo((AdLogInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdLogInfoJson((AdLogInfo) jsonModel, json);
    }
}
