/*
 * Moves the fields of an SDKInitMsg between a JSONObject and the model in both directions.
 * parseJson casts the model and reads each field with opt accessors, so missing keys give defaults
 * instead of throwing. toJson writes into the caller's object, or a new one when null, and skips
 * fields that are zero or empty. Every key is produced at run time by one of two decoder calls,
 * not written as a literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class InitMsgJsonParser implements JsonConverter {
    /**
     * A null json assigns nothing, so the model keeps its previous values. Absent keys give 0 from
     * optLong and optInt, and "" from optString.
     */
    private static void parseInitMsg(SDKInitMsg msg, JSONObject json) {
        if (json != null) {
            msg.launchIntervalTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 95));
            msg.totalDurationTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 141));
            // Java evaluates arguments first, so the fallback status is decoded and parsed by the
            // Integer constructor on every call, even when the key is present.
            msg.initStatus = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 65)).intValue());
            msg.errorReason = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 117));
            // optString renders a JSON null as the text "null". This maps it, and any literal
            // "null" string, to "".
            if (JSONObject.NULL.toString().equals(msg.errorReason)) {
                msg.errorReason = "";
            }

            msg.initCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 152));
            msg.initProcess = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 39));
            msg.initThread = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 100));
            msg.intDynamicSDK = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 5));
            msg.intBuildNumber = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 114));
        }
    }

    private static JSONObject buildInitMsgJson(SDKInitMsg msg, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        // A field at 0 is left out, and parsing the output gives 0 again through optLong's
        // default. For example, a launchIntervalTime of 0 writes no key and reads back as 0.
        if (msg.launchIntervalTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 140), msg.launchIntervalTime);
        }

        if (msg.totalDurationTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 104), msg.totalDurationTime);
        }

        // initStatus is written unconditionally, unlike the other numeric fields, so a status of 0
        // still appears in the output.
        com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 155), msg.initStatus);
        String errorReason = msg.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 30), msg.errorReason);
        }

        if (msg.initCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 229), msg.initCount);
        }

        if (msg.initProcess != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 246), msg.initProcess);
        }

        if (msg.initThread != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 225), msg.initThread);
        }

        if (msg.intDynamicSDK != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 213), msg.intDynamicSDK);
        }

        if (msg.intBuildNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 175), msg.intBuildNumber);
        }

        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any JsonModel that is not an SDKInitMsg.
        parseInitMsg((SDKInitMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildInitMsgJson((SDKInitMsg) model, json);
    }
}
