/*
 * Moves the fields of the extra event builder com.kwad.sdk.commercial.extra.b between the object
 * and a JSONObject, using run-time decoded keys. Those fields are status, url, ats, atz, atA, atB
 * and atC. The d_2 overrides cast b_2 and forward to the private static a for reading and b for
 * writing. Reading turns missing or JSON-null strings into "". Writing drops every field still at
 * 0 or empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.extra.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class bj implements d_2 {
    /**
     * Does nothing for a null json. Otherwise it overwrites all seven fields, and status, atB and
     * atC fall back to 0 when absent.
     */
    private static void a(b extraEventBuilder, JSONObject json) {
        if (json == null) {
            return;
        }
        extraEventBuilder.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 125));
        extraEventBuilder.url = json.optString(StringDecoder.decodeString(new byte[]{}, 241));
        // Clears the "null" text that optString returns for a JSON null value. Each string field
        // below repeats this.
        if (JSONObject.NULL.toString().equals(extraEventBuilder.url)) {
            extraEventBuilder.url = "";
        }
        extraEventBuilder.ats = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(extraEventBuilder.ats)) {
            extraEventBuilder.ats = "";
        }
        extraEventBuilder.atz = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(extraEventBuilder.atz)) {
            extraEventBuilder.atz = "";
        }
        extraEventBuilder.atA = json.optString(StringDecoder.decodeString(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(extraEventBuilder.atA)) {
            extraEventBuilder.atA = "";
        }
        extraEventBuilder.atB = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 25));
        extraEventBuilder.atC = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 46));
    }

    /**
     * Uses a new JSONObject when json is null and returns whichever object was filled. For
     * example, status 3 with every other field empty writes exactly one key.
     */
    private static JSONObject b(b extraEventBuilder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (extraEventBuilder.status != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 233), extraEventBuilder.status);
        }
        String str = extraEventBuilder.url;
        if (str != null && !str.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 41), extraEventBuilder.url);
        }
        String str2 = extraEventBuilder.ats;
        if (str2 != null && !str2.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 136), extraEventBuilder.ats);
        }
        String str3 = extraEventBuilder.atz;
        if (str3 != null && !str3.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 109), extraEventBuilder.atz);
        }
        String str4 = extraEventBuilder.atA;
        if (str4 != null && !str4.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 164), extraEventBuilder.atA);
        }
        if (extraEventBuilder.atB != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 54), extraEventBuilder.atB);
        }
        if (extraEventBuilder.atC != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 219), extraEventBuilder.atC);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject json) {
        // Throws ClassCastException if jsonModel is not a com.kwad.sdk.commercial.extra.b.
        a((b) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((b) jsonModel, json);
    }
}
