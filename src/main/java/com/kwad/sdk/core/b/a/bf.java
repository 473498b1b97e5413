/*
 * Copies the fields of the APK event builder com.kwad.sdk.commercial.event.b to and from a
 * JSONObject, using keys decoded at run time through StringDecoder and Base64DecryptKt. The d_2
 * overrides cast the generic b_2 model and pass it to one of two private static methods: a reads
 * the JSON into the fields, and b writes the fields out. Reading overwrites every field listed.
 * Writing emits only fields that differ from their zero or empty default.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.event.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class bf implements d_2 {
    /**
     * A null json returns at once and leaves every field as it was. Otherwise each field is
     * overwritten: optInt and optLong give 0 for a missing or non-numeric key, and optString gives
     * "".
     */
    private static void a(b apkEventBuilder, JSONObject json) {
        if (json == null) {
            return;
        }
        apkEventBuilder.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 145));
        apkEventBuilder.url = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 149));
        // For a JSON null value, optString returns the text "null", so this check turns it back
        // into "". A real string "null" is cleared the same way. The same check follows each
        // string field below.
        if (JSONObject.NULL.toString().equals(apkEventBuilder.url)) {
            apkEventBuilder.url = "";
        }
        apkEventBuilder.ats = json.optString(StringDecoder.decodeString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(apkEventBuilder.ats)) {
            apkEventBuilder.ats = "";
        }
        apkEventBuilder.downloadId = json.optString(StringDecoder.decodeString(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(apkEventBuilder.downloadId)) {
            apkEventBuilder.downloadId = "";
        }
        apkEventBuilder.att = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(apkEventBuilder.att)) {
            apkEventBuilder.att = "";
        }
        apkEventBuilder.atu = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(apkEventBuilder.atu)) {
            apkEventBuilder.atu = "";
        }
        // atv, downloadTime and atw are read as long, and atx and aty as int. None of them needs
        // the "null" check, because the numeric getters fall back to 0.
        apkEventBuilder.atv = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 142));
        apkEventBuilder.downloadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 206));
        apkEventBuilder.atw = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 55));
        apkEventBuilder.atx = json.optInt(StringDecoder.decodeString(new byte[]{}, 130));
        apkEventBuilder.aty = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 163));
    }

    /**
     * Fills the given json, or a new one when it is null, and returns it. A field is skipped while
     * it holds its default (0, null or ""). So a status of 0 writes no key, and a later read
     * through optInt sees 0 again.
     */
    private static JSONObject b(b apkEventBuilder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (apkEventBuilder.status != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 154), apkEventBuilder.status);
        }
        String str = apkEventBuilder.url;
        if (str != null && !str.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 228), apkEventBuilder.url);
        }
        String str2 = apkEventBuilder.ats;
        if (str2 != null && !str2.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 29), apkEventBuilder.ats);
        }
        String str3 = apkEventBuilder.downloadId;
        if (str3 != null && !str3.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 69), apkEventBuilder.downloadId);
        }
        String str4 = apkEventBuilder.att;
        if (str4 != null && !str4.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 52), apkEventBuilder.att);
        }
        String str5 = apkEventBuilder.atu;
        if (str5 != null && !str5.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 91), apkEventBuilder.atu);
        }
        if (apkEventBuilder.atv != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 97), apkEventBuilder.atv);
        }
        if (apkEventBuilder.downloadTime != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 223), apkEventBuilder.downloadTime);
        }
        if (apkEventBuilder.atw != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 126), apkEventBuilder.atw);
        }
        if (apkEventBuilder.atx != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 20), apkEventBuilder.atx);
        }
        if (apkEventBuilder.aty != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 50), apkEventBuilder.aty);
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
