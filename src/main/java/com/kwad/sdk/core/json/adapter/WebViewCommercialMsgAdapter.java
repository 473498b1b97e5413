/*
 * Converts a WebViewCommercialMsg to and from JSON. It holds five string fields, two nested
 * JSONObject fields (msg and extraParam) and one double rate. parseJson and toJson cast the model
 * and route to readFields and writeFields. Every key name is produced by a decode call at run
 * time.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.DecryptUtil;

import org.json.JSONObject;

public final class WebViewCommercialMsgAdapter
        implements JsonConverter {

    private static void readFields(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each string field follows the same pattern. optString gives "" for a missing key and
        // "null" for a JSON null, and the following check turns "null" into "".
        webViewCommercialMsg.category = jSONObject.optString(DecryptUtil.decryptBase64(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is missing or its value is not an object, such
        // as a plain string. After a read, msg and extraParam can therefore be null.
        webViewCommercialMsg.msg = jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 189));
        webViewCommercialMsg.extraParam = jSONObject.optJSONObject(DecryptUtil.decryptBase64(new byte[]{}, 70));
        webViewCommercialMsg.eventId = jSONObject.optString(DecryptUtil.decryptBase64(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // A missing rate reads as NaN from optDouble, which writeFields will not treat as the 0.0
        // it skips.
        webViewCommercialMsg.rate = jSONObject.optDouble(DecryptUtil.decryptBase64(new byte[]{}, 161));
        // suffixRatio is kept as text even though its name suggests a number, so a numeric JSON
        // value is stored in its string form.
        webViewCommercialMsg.suffixRatio = jSONObject.optString(DecryptUtil.decryptBase64(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject writeFields(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // String fields are written only when non-null and non-empty, so values emptied during
        // reading are not sent back.
        if (webViewCommercialMsg.category != null && !webViewCommercialMsg.category.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 19), webViewCommercialMsg.category);
        }
        if (webViewCommercialMsg.tag != null && !webViewCommercialMsg.tag.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 78), webViewCommercialMsg.tag);
        }
        if (webViewCommercialMsg.primaryKey != null && !webViewCommercialMsg.primaryKey.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 43), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam are passed on with no presence check, unlike every other field. What
        // ends up stored when they are null depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 163), webViewCommercialMsg.msg);
        JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 188), webViewCommercialMsg.extraParam);
        if (webViewCommercialMsg.eventId != null && !webViewCommercialMsg.eventId.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 42), webViewCommercialMsg.eventId);
        }
        // A rate of exactly 0.0 is dropped, while a value such as 0.5 is written.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 123), webViewCommercialMsg.rate);
        }
        if (webViewCommercialMsg.suffixRatio != null && !webViewCommercialMsg.suffixRatio.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 44), webViewCommercialMsg.suffixRatio);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the JsonModel is not a WebViewCommercialMsg.
        readFields((WebViewCommercialMsg) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewCommercialMsg) jsonModel, jSONObject);
    }
}
