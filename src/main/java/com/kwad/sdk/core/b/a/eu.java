/*
 * Moves three int fields of the model b, namely aai, aaj and Pq, between the object and a
 * JSONObject. Each field is read with optInt, which falls back to 0, and each is written only when
 * non-zero. A model with all three at 0 therefore serializes to an object with none of these
 * entries. Key names come from two different decoders, chosen per field.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.i.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class eu
    implements d_2 {
    private static void a(b tripleIntModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // The reads are independent: a missing or unparsable entry for one field gives 0 for that
        // field without affecting the others.
        tripleIntModel.aai = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 155));
        tripleIntModel.aaj = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 86));
        tripleIntModel.Pq = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 128));
    }

    private static JSONObject b(b tripleIntModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, aai 5, aaj 0 and Pq 7 write two entries and leave out aaj.
        if (tripleIntModel.aai != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 90), tripleIntModel.aai);
        }

        if (tripleIntModel.aaj != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 21), tripleIntModel.aaj);
        }

        if (tripleIntModel.Pq != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 33), tripleIntModel.Pq);
        }

        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((b)jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((b)jsonModel, json);
    }
}
