/*
 * Maps the download progress model at.a_2 to and from a JSONObject: two doubles (abQ, abR), an int
 * status and two byte counts stored as long. The d_2 overrides cast the b_2 model and pass it to
 * the private static a to read or b to write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.at;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class bg implements d_2 {
    /**
     * A null json leaves the fields untouched. For a missing key, optDouble yields NaN rather than
     * 0.0, while optInt and optLong yield 0.
     */
    private static void a(at.a_2 progress, JSONObject json) {
        if (json == null) {
            return;
        }
        progress.abQ = json.optDouble(StringDecoder.decodeString(new byte[]{}, 120));
        progress.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 45));
        progress.totalBytes = json.optLong(StringDecoder.decodeString(new byte[]{}, 93));
        progress.soFarBytes = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 199));
        progress.abR = json.optDouble(StringDecoder.decodeString(new byte[]{}, 180));
    }

    /**
     * Fills the given json, or a fresh one when it is null, and returns it. Fields equal to 0 are
     * left out, so a progress with only totalBytes 2048 set produces a single key.
     */
    private static JSONObject b(at.a_2 progress, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (progress.abQ != 0.0d) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 86), progress.abQ);
        }
        if (progress.status != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 32), progress.status);
        }
        if (progress.totalBytes != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 73), progress.totalBytes);
        }
        if (progress.soFarBytes != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 74), progress.soFarBytes);
        }
        if (progress.abR != 0.0d) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 197), progress.abR);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject json) {
        // Throws ClassCastException when jsonModel is not an at.a_2.
        a((at.a_2) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((at.a_2) jsonModel, json);
    }
}
