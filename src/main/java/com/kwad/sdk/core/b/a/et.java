/*
 * Maps the aah string field of a_2 between a model and a JSONObject. The public overrides cast the
 * shared model type and then call the private static helpers. Reading leaves aah as "" for an
 * absent or null entry, and writing skips it in that case.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.i.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class et
    implements d_2 {
    private static void a(a_2 stringModel, JSONObject json) {
        if (json == null) {
            return;
        }
        stringModel.aah = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 15));
        // optString yields "null" for JSONObject.NULL, so that text is replaced with "".
        if (JSONObject.NULL.toString().equals(stringModel.aah)) {
            stringModel.aah = "";
        }
    }

    private static JSONObject b(a_2 stringModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null test comes first so equals is never called on a null reference.
        if (stringModel.aah != null && !stringModel.aah.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 95), stringModel.aah);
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
