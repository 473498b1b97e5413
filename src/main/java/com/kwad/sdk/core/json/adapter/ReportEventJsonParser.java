/*
 * Converts a ReportEvent's name, start and end times, timeout and extra data to and from a
 * JSONObject. parseJson fills the model through readFields, and toJson writes through writeFields,
 * with keys produced by decoder calls at each use. Empty strings and zero times are left out when
 * writing. timeout is the exception: it is always written and, on reading, falls back to a default
 * instead of 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.report.model.ReportEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ReportEventJsonParser implements JsonConverter {

    /**
     * A null JSONObject leaves the event unchanged. Otherwise all five fields are overwritten, and
     * strings holding JSON null become "".
     */
    private static void readFields(ReportEvent reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportEvent.eventName = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(reportEvent.eventName)) {
            reportEvent.eventName = "";
        }
        reportEvent.startTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 53));
        reportEvent.endTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 250));
        // the fallback value is parsed from a decoded string
        reportEvent.timeout = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 56), new Long(NativeStringDecoder.decodeString(new byte[]{}, 242)).longValue());
        reportEvent.extraData = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(reportEvent.extraData)) {
            reportEvent.extraData = "";
        }
    }

    private static JSONObject writeFields(ReportEvent reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An event with a null or empty name writes no name key, and readFields later reads that
        // back as "".
        if (reportEvent.eventName != null && !reportEvent.eventName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 88), reportEvent.eventName);
        }
        if (reportEvent.startTime != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 115), reportEvent.startTime);
        }
        if (reportEvent.endTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 66), reportEvent.endTime);
        }
        // No zero check here, so a timeout of 0 is still written out as 0 and read back as 0
        // rather than as the fallback.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 196), reportEvent.timeout);
        if (reportEvent.extraData != null && !reportEvent.extraData.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 63), reportEvent.extraData);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a ReportEvent.
        readFields((ReportEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ReportEvent) jsonModel, jsonObject);
    }
}
