/*
 * Converts the string data field of a_2 to and from JSON. Reading takes its key name from
 * Base64DecryptKt, while writing takes it from NativeStringDecoder. The helpers share no state,
 * and each call works only on its arguments.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.h.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class es
    implements d_2 {
    private static void a(a_2 webDataModel, JSONObject json) {
        if (json == null) {
            return;
        }
        webDataModel.data = json.optString(
            Base64DecryptKt.decryptBase64(new byte[] {}, 242));
        // Turns the "null" text that optString returns for a JSON null back into "".
        if (JSONObject.NULL.toString().equals(webDataModel.data)) {
            webDataModel.data = "";
        }
    }

    private static JSONObject b(a_2 webDataModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a non-empty string is written; null or "" leaves the output JSON without the entry.
        if (webDataModel.data != null && !webDataModel.data.equals("")) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 151), webDataModel.data);
        }

        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((a_2)jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((a_2)jsonModel, json);
    }
}
