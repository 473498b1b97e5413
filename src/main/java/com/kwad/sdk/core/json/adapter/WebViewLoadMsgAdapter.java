/*
 * Maps a WebViewLoadMsg to and from a JSONObject. It holds a url, an int state, and interval,
 * failReason and costTime, all three held as strings. The interface methods cast the model and
 * delegate to the static helpers. Each key is produced by a decode call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.DecryptUtil;

import org.json.JSONObject;

public final class WebViewLoadMsgAdapter
        implements JsonConverter {

    private static void readFields(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing strings become "", and a JSON null, which optString renders as "null", is also
        // reset to "".
        webViewLoadMsg.url = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // An absent or non-numeric state reads as 0.
        webViewLoadMsg.state = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 54));
        // interval and costTime are strings, so optString turns a numeric JSON value into its
        // text. For example, 120 is stored as "120".
        webViewLoadMsg.interval = jSONObject.optString(DecryptUtil.decryptBase64(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    /**
     * With a null argument a fresh object is created. Otherwise the fields are merged into the
     * caller's object, and that same object is returned.
     */
    private static JSONObject writeFields(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewLoadMsg.url != null && !webViewLoadMsg.url.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 240), webViewLoadMsg.url);
        }
        // State 0 is omitted, which matches the 0 that readFields assigns when the key is absent.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 86), webViewLoadMsg.state);
        }
        // Each string field is skipped when null or empty, so only values actually present are
        // written out.
        if (webViewLoadMsg.interval != null && !webViewLoadMsg.interval.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 37), webViewLoadMsg.interval);
        }
        if (webViewLoadMsg.failReason != null && !webViewLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 94), webViewLoadMsg.failReason);
        }
        if (webViewLoadMsg.costTime != null && !webViewLoadMsg.costTime.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 255), webViewLoadMsg.costTime);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast requires a WebViewLoadMsg and throws ClassCastException for any other model.
        readFields((WebViewLoadMsg) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewLoadMsg) jsonModel, jSONObject);
    }
}
