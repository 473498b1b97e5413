/*
 * Converts the long creativeId of model b to and from a JSONObject. Unlike the other converters
 * here, writing puts creativeId in unconditionally, with no zero check, so every serialized model
 * carries it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.an.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ey
    implements d_2 {
    private static void a(b creativeIdModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // The default used when the entry is missing or not numeric is built on every call by
        // parsing a decoded string with new Long, before optLong runs.
        creativeIdModel.creativeId = json
            .optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 44), new Long(
                NativeStringDecoder.decodeString(new byte[] { 83,
                98 }, 63)).longValue());
    }

    private static JSONObject b(b creativeIdModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // No default check applies, so a creativeId of 0 is still written.
        x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 63), creativeIdModel.creativeId);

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
