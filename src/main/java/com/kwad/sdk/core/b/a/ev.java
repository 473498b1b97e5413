/*
 * Reads and writes the data string of a_2 from the jshandler.k package. A null JSON means nothing
 * is read. For a write, a new JSONObject is created when none is passed in.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.k.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ev
    implements d_2 {
    private static void a(a_2 payloadModel, JSONObject json) {
        if (json == null) {
            return;
        }
        payloadModel.data = json.optString(
            Base64DecryptKt.decryptBase64(new byte[] {}, 188));
        // A JSON null comes back from optString as "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(payloadModel.data)) {
            payloadModel.data = "";
        }
    }

    private static JSONObject b(a_2 payloadModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null data produces no entry, so reading the output back gives "".
        if (payloadModel.data != null && !payloadModel.data.equals("")) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 185), payloadModel.data);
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
