/*
 * Reads and writes the single int aeQ of the tachikoma model b to and from a JSONObject. The d_2
 * overrides cast the b_2 model and delegate to the private static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.model.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class bi implements d_2 {
    /**
     * A null json keeps aeQ unchanged. A missing key sets it to 0.
     */
    private static void a(b stateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        stateInfo.aeQ = json.optInt(StringDecoder.decodeString(new byte[]{}, 40));
    }

    /**
     * Returns the given JSONObject, or a new one when it is null. An aeQ of 0 adds no key.
     */
    private static JSONObject b(b stateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (stateInfo.aeQ != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 75), stateInfo.aeQ);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject json) {
        a((b) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((b) jsonModel, json);
    }
}
