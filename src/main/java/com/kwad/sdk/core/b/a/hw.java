/*
 * Copies the patch e-commerce fields of a PatchEcInfo model to and from a JSONObject as a d_2
 * converter. The public a and b overrides cast the shared b_2 model type to PatchEcInfo. They then
 * hand it to the private static a, which reads fields out of JSON, or to the private static b,
 * which writes them into JSON. Every key is built at run time by a decoder call instead of a
 * string literal. Reading turns absent or "null" strings into empty strings, and writing skips
 * empty strings and a zero int, so default values produce no keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class hw implements d_2 {
    /**
     * A null JSONObject leaves every field untouched. Otherwise each field is overwritten, so a
     * key missing from the JSON resets its string field to empty and platformTypeCode to 0.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        patchEcInfo.strongStyleItemId = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 47));
        // optString renders a JSON null as the text "null". This comparison maps it, and a literal
        // "null" string too, back to empty, and the same guard follows each string read below.
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so 0
        // doubles as "not set", which matches the zero check in b.
        patchEcInfo.platformTypeCode = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 217));
    }

    /**
     * Writes into the caller's JSONObject when one is given, so its other keys stay and matching
     * keys may be overwritten. A new object is used when the argument is null, and the object
     * written to is returned.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = patchEcInfo.strongStyleItemId;
        // A null or empty string is left out, mirroring how a reads absent keys as empty. For
        // example, strongStyleItemId "" adds no key while "123" adds one.
        if (str != null && !str.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 43), patchEcInfo.strongStyleItemId);
        }
        String str2 = patchEcInfo.strongStylePicUrl;
        if (str2 != null && !str2.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 68), patchEcInfo.strongStylePicUrl);
        }
        String str3 = patchEcInfo.strongStyleItemUrl;
        if (str3 != null && !str3.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 250), patchEcInfo.strongStyleItemUrl);
        }
        String str4 = patchEcInfo.strongStyleItemPrice;
        if (str4 != null && !str4.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 199), patchEcInfo.strongStyleItemPrice);
        }
        String str5 = patchEcInfo.strongStylePriceAfterComm;
        if (str5 != null && !str5.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 235), patchEcInfo.strongStylePriceAfterComm);
        }
        String str6 = patchEcInfo.strongStyleUserCommAmountBuying;
        if (str6 != null && !str6.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 150), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String str7 = patchEcInfo.strongStyleUserCommAmountSharing;
        if (str7 != null && !str7.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 81), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String str8 = patchEcInfo.nebulaKwaiLink;
        if (str8 != null && !str8.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 220), patchEcInfo.nebulaKwaiLink);
        }
        String str9 = patchEcInfo.linkCode;
        if (str9 != null && !str9.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 215), patchEcInfo.linkCode);
        }
        int i = patchEcInfo.platformTypeCode;
        // platformTypeCode 0 is omitted, since a reads a missing key back as 0 anyway.
        if (i != 0) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 80), i);
        }
        return jSONObject;
    }

    /**
     * Callers must pass a PatchEcInfo; any other b_2 fails the cast with a ClassCastException.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    /**
     * Same cast rule as the reading override; the JSONObject passed in may be null.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }
}
