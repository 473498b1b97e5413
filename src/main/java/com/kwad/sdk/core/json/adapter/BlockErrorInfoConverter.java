/*
 * Converts a block-error record, made of two strings and two flags, between its model and a
 * JSONObject. The interface methods cast the model and delegate to private static readers and
 * writers. Strings read back as empty when missing, and flags read back as false. The writer omits
 * null or empty strings and false flags, so the reader's defaults are what any omitted field turns
 * into.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockErrorInfoConverter implements JsonConverter {

    private static void readFromJson(com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        errorInfo.errorType = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 40));
        // optString yields the text "null" for a JSON null value, so that text is mapped to the
        // empty string; a real string "null" is emptied as well.
        if (JSONObject.NULL.toString().equals(errorInfo.errorType)) {
            errorInfo.errorType = "";
        }
        errorInfo.errorMsg = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(errorInfo.errorMsg)) {
            errorInfo.errorMsg = "";
        }
        errorInfo.blockFlag = jSONObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 54));
        errorInfo.anrFlag = jSONObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 233));
    }

    private static JSONObject writeToJson(com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = errorInfo.errorType;
        // Null and "" are both skipped, e.g. errorType "" writes no key and reads back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 30), errorInfo.errorType);
        }
        String str2 = errorInfo.errorMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 50), errorInfo.errorMsg);
        }
        // Only true is written; false is restored by optBoolean's false default when the key is
        // absent.
        if (errorInfo.blockFlag) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 49), errorInfo.blockFlag);
        }
        if (errorInfo.anrFlag) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 181), errorInfo.anrFlag);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo) jsonModel, jSONObject);
    }
}
