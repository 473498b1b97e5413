/*
 * Converts an app model a_3, which holds a url and a package name, to and from JSONObject through
 * the d_2 interface. A read overwrites both fields with optString results, and a write adds only
 * non-empty values to a given or new object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.a.a_2.a_3;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class di implements d_2 {
    // Reads url and package name from JSON; a JSON null read as a string becomes "".
    private static void a(final a_3 appInfo, final JSONObject jSONObject) {
        // With a null source, both fields keep their previous values.
        if (jSONObject == null) {
            return;
        }
        appInfo.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 192));
        // Compared by text, so both an explicit JSON null and a literal string with the same text
        // become empty.
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.packageName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
    }

    // Writes url and package name to JSON, skipping empty values.
    private static JSONObject b(final a_3 appInfo, JSONObject jSONObject) {
        // A null target gets a new object. Otherwise the caller's object is filled and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String url = appInfo.url;
        // A null or empty url is left out, so a read-then-write round trip drops the key instead
        // of writing an empty value.
        if (url != null && !url.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 114), appInfo.url);
        }
        String packageName = appInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 179), appInfo.packageName);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any model that is not an a_3.
     */
    @Override
    public final void a(final b_2 jsonModel, final JSONObject jSONObject) {
        a((a_3) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(final b_2 jsonModel, final JSONObject jSONObject) {
        return b((a_3) jsonModel, jSONObject);
    }
}
