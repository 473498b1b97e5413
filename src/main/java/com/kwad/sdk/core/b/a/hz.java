/*
 * Reads and writes the single boolean afe of the tachikoma model q as a d_2 JSON converter, with
 * the public overrides casting b_2 to q.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.model.q;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class hz implements d_2 {
    private static void a(q tachikomaState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false for a missing key, and it also accepts the strings "true" or
        // "false" in any letter case.
        tachikomaState.afe = jSONObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 60));
    }

    private static JSONObject b(q tachikomaState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = tachikomaState.afe;
        // Only true is written. A false value adds no key, and a reads a missing key back as
        // false.
        if (z) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 23), z);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((q) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((q) jsonModel, jSONObject);
    }
}
