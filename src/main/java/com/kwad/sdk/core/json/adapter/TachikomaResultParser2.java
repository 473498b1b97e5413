/*
 * Maps an ErrorInfo model to and from a JSONObject, covering its status, errorCode, errorReason
 * and pageType fields. The two public JsonConverter methods cast the model and hand it to a
 * private static helper, so a model of any other type fails with ClassCastException. Reading fills
 * the model in place. Writing leaves out zero numbers and null or empty strings, so the output
 * holds only fields that carry a value.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultParser2 implements JsonConverter {
    /**
     * A null object returns at once and leaves every field of the model as it was; present keys
     * overwrite, absent ones reset to 0 or an empty string.
     */
    private static void parseTachikomaResult(ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        errorInfo.status = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 114));
        // optString renders a JSON null as the text "null", so that text (or a literal "null"
        // string) is stored as empty instead.
        if (JSONObject.NULL.toString().equals(errorInfo.status)) {
            errorInfo.status = "";
        }
        errorInfo.errorCode = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 183));
        errorInfo.errorReason = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(errorInfo.errorReason)) {
            errorInfo.errorReason = "";
        }
        errorInfo.pageType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 160));
    }

    /**
     * Writes into the caller's object when one is passed, keeping its existing keys and returning
     * that same instance; null gets a fresh object.
     */
    private static JSONObject buildTachikomaResultJson(ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = errorInfo.status;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 244), errorInfo.status);
        }
        // Zero counts as unset: errorCode 0 adds no key, while 404 adds one.
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 94), errorInfo.errorCode);
        }
        String str2 = errorInfo.errorReason;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 167), errorInfo.errorReason);
        }
        if (errorInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 103), errorInfo.pageType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaResult((ErrorInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTachikomaResultJson((ErrorInfo) jsonModel, jSONObject);
    }
}
