/*
 * Maps an AdStyleInfo.PlayDetailInfo to and from JSON for the d_2 converter interface. Reading
 * sets the integer type and then builds each of six nested sections (web card, top toolbar, action
 * bar, patch ad, common and draw ad). Each section is built by allocating a new object and letting
 * its own parseJson read the matching sub-object. Writing emits type only when it is non-zero and
 * passes every section to x.a under its key. The public overrides only cast the b_2 argument and
 * forward it to these private static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class hy implements d_2 {
    private static void a(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for an absent or non-numeric value, which b treats as unset and leaves
        // out.
        playDetailInfo.type = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 81));
        // Each section object is replaced even when its key is missing, so a reparse does not
        // reuse section objects from an earlier parse. In that case parseJson gets null from
        // optJSONObject.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 206)));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 93)));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 136)));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 20)));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 240)));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 174)));
    }

    private static JSONObject b(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = playDetailInfo.type;
        if (i != 0) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 165), i);
        }
        // Unlike the type field above, the sections get no null or empty check here before they
        // are handed to x.a.
        x.a(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 98), playDetailInfo.detailWebCardInfo);
        x.a(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 61), playDetailInfo.detailTopToolBarInfo);
        x.a(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 138), playDetailInfo.actionBarInfo);
        x.a(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 16), playDetailInfo.patchAdInfo);
        x.a(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 15), playDetailInfo.detailCommonInfo);
        x.a(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 35), playDetailInfo.drawAdInfo);
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }
}
