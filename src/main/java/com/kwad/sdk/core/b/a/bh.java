/*
 * Converts the app info model at.b to and from a JSONObject, using keys decoded at run time. Its
 * fields are name, package, version, version code, the long abY, md5, url, icon and rI. The d_2
 * overrides cast the b_2 model and hand it to the private static a, which reads, or b, which
 * writes. Strings that are missing or JSON null come back as "". The writer omits empty strings
 * and zero numbers, so blank fields never produce keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.at;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class bh implements d_2 {
    /**
     * Returns without change on a null json. Otherwise all nine fields are overwritten, and the
     * numeric ones become 0 when absent.
     */
    private static void a(at.b appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        appInfo.appName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 76));
        // Turns the "null" text that optString returns for a JSON null into "". Every string field
        // below repeats this.
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.pkgName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }
        appInfo.version = json.optString(StringDecoder.decodeString(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }
        // versionCode is read as int and abY as long. Neither gets the "null" check, because
        // optInt and optLong fall back to 0.
        appInfo.versionCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 73));
        appInfo.abY = json.optLong(StringDecoder.decodeString(new byte[]{}, 147));
        appInfo.md5 = json.optString(StringDecoder.decodeString(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }
        appInfo.url = json.optString(StringDecoder.decodeString(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.icon = json.optString(StringDecoder.decodeString(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }
        appInfo.rI = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(appInfo.rI)) {
            appInfo.rI = "";
        }
    }

    /**
     * Fills the given json, or a new one when it is null, and returns it. For example, an appInfo
     * with only appName set and versionCode 0 yields an object with just one key.
     */
    private static JSONObject b(at.b appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = appInfo.appName;
        if (str != null && !str.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 108), appInfo.appName);
        }
        String str2 = appInfo.pkgName;
        if (str2 != null && !str2.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 229), appInfo.pkgName);
        }
        String str3 = appInfo.version;
        if (str3 != null && !str3.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 211), appInfo.version);
        }
        if (appInfo.versionCode != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 119), appInfo.versionCode);
        }
        if (appInfo.abY != 0) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 25), appInfo.abY);
        }
        String str4 = appInfo.md5;
        if (str4 != null && !str4.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 167), appInfo.md5);
        }
        String str5 = appInfo.url;
        if (str5 != null && !str5.equals("")) {
            x.putValue(json, StringDecoder.decodeString(new byte[]{}, 109), appInfo.url);
        }
        String str6 = appInfo.icon;
        if (str6 != null && !str6.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 1), appInfo.icon);
        }
        String str7 = appInfo.rI;
        if (str7 != null && !str7.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 225), appInfo.rI);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject json) {
        // Throws ClassCastException when jsonModel is not an at.b.
        a((at.b) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((at.b) jsonModel, json);
    }
}
