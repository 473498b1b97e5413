/*
 * Converts the g model's two strings NR and Mq and its two integers actionType and ZU to and from
 * a JSONObject. The private a fills the model from JSON, and the private b emits only values that
 * differ from their defaults. The overrides cast the b_2 argument to g and forward to them, so a
 * mismatched type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class cl implements d_2 {
    /**
     * Null input is ignored. Each field is overwritten from its key, so absent keys reset strings
     * to "" and ints to 0; the text "null" that optString yields for a JSON null is also turned
     * into "".
     */
    private static void a(com.kwad.components.core.webview.tachikoma.c.g model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.NR = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(model.NR)) {
            model.NR = "";
        }
        model.actionType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 143));
        model.ZU = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 145));
        model.Mq = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(model.Mq)) {
            model.Mq = "";
        }
    }

    /**
     * Builds on the passed object or a new one and returns it. Strings are skipped when null or
     * empty and ints when 0; for example actionType 0 with ZU 3 writes only the ZU entry.
     */
    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.g model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String nrValue = model.NR;
        if (nrValue != null && !nrValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 79), model.NR);
        }
        if (model.actionType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 31), model.actionType);
        }
        if (model.ZU != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 16), model.ZU);
        }
        String mqValue = model.Mq;
        if (mqValue != null && !mqValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 90), model.Mq);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.tachikoma.c.g) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.tachikoma.c.g) jsonModel, jsonObject);
    }
}
