/*
 * Serializes the focus state model x.a_2, with boolean aeK and int aeL, to and from a JSONObject.
 * The d_2 overrides cast the b_2 model to that type and forward it to the private static a to read
 * or b to write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class bk implements d_2 {
    private static void a(com.kwad.components.core.webview.tachikoma.b.x.a_2 focusState, JSONObject json) {
        // A null json leaves both fields unchanged. Missing keys give false for aeK and 0 for aeL.
        if (json == null) {
            return;
        }
        focusState.aeK = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 82));
        focusState.aeL = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 39));
    }

    /**
     * Only a true aeK and a nonzero aeL are written, so a state of false and 0 returns an object
     * with no keys.
     */
    private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.x.a_2 focusState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (focusState.aeK) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 151), focusState.aeK);
        }
        if (focusState.aeL != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 46), focusState.aeL);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject json) {
        // Throws ClassCastException if jsonModel is not an x.a_2.
        a((com.kwad.components.core.webview.tachikoma.b.x.a_2) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.x.a_2) jsonModel, json);
    }
}
