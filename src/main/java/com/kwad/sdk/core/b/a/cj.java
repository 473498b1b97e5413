/*
 * Converts the h_2.c model, one integer style and nine strings, to and from a JSONObject. Reading
 * overwrites every field in turn from its own decoded key. Writing adds only fields that differ
 * from their defaults. The two public overrides cast the b_2 argument to h_2.c and pass it to the
 * matching private method, so any other type makes the cast throw ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.h_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class cj implements d_2 {
    /**
     * A null object leaves the model as it was. Otherwise every field is assigned even when its
     * key is missing: optInt then gives 0 and optString gives an empty string, so earlier values
     * are reset rather than kept.
     */
    private static void a(h_2.c model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.style = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 199));
        model.title = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 176));
        // optString reports a JSON null value as the text "null", so this maps it back to an empty
        // string; a real string "null" is cleared the same way. A null title entry therefore ends
        // as title == "".
        if (JSONObject.NULL.toString().equals(model.title)) {
            model.title = "";
        }
        // The same null-to-empty rule follows each of the eight remaining string fields, keeping
        // every string non-null after parsing.
        model.rD = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(model.rD)) {
            model.rD = "";
        }
        model.rE = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(model.rE)) {
            model.rE = "";
        }
        model.rF = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(model.rF)) {
            model.rF = "";
        }
        model.rG = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(model.rG)) {
            model.rG = "";
        }
        model.rH = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(model.rH)) {
            model.rH = "";
        }
        model.rI = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(model.rI)) {
            model.rI = "";
        }
        model.rJ = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(model.rJ)) {
            model.rJ = "";
        }
        model.rK = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(model.rK)) {
            model.rK = "";
        }
    }

    /**
     * Writes into the caller's object, or a fresh one when null, and returns that object. style is
     * written only when non-zero and each string only when neither null nor empty. For example, a
     * model with style 0 and every string empty adds no entries and returns the object unchanged.
     */
    private static JSONObject b(h_2.c model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.style != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 198), model.style);
        }
        String title = model.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 187), model.title);
        }
        String rdValue = model.rD;
        if (rdValue != null && !rdValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 79), model.rD);
        }
        String reValue = model.rE;
        if (reValue != null && !reValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 55), model.rE);
        }
        String rfValue = model.rF;
        if (rfValue != null && !rfValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 193), model.rF);
        }
        String rgValue = model.rG;
        if (rgValue != null && !rgValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 131), model.rG);
        }
        String rhValue = model.rH;
        if (rhValue != null && !rhValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 46), model.rH);
        }
        String riValue = model.rI;
        if (riValue != null && !riValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 113), model.rI);
        }
        String rjValue = model.rJ;
        if (rjValue != null && !rjValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 215), model.rJ);
        }
        String rkValue = model.rK;
        if (rkValue != null && !rkValue.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 145), model.rK);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if jsonModel is not an h_2.c.
        a((h_2.c) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((h_2.c) jsonModel, jsonObject);
    }
}
