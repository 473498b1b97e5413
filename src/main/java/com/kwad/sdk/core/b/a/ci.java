/*
 * Moves the single integer aeT between a JSONObject and its model. The private a reads it and the
 * private b writes it, while the overrides cast the b_2 argument and delegate to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ci implements d_2 {
    /**
     * A null object leaves aeT unchanged; otherwise optInt overwrites it, with 0 when the key is
     * absent.
     */
    private static void a(com.kwad.components.core.webview.tachikoma.c.f model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.aeT = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 160));
    }

    /**
     * Uses the given object or a new one and returns it; aeT is written only when non-zero, so 0
     * adds no entry.
     */
    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.f model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.aeT != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 124), model.aeT);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.tachikoma.c.f) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.f) jsonModel, jsonObject);
    }
}
