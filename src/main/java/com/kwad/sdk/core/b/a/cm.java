/*
 * Carries the four integer display settings of AdInfo.ComplianceInfo between JSON and the object.
 * Parsing reads each setting with optInt. Serializing writes each only when non-zero. The two
 * overrides cast b_2 to ComplianceInfo before delegating, so another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class cm implements d_2 {
    /**
     * Null JSON leaves the info unchanged; otherwise every field is replaced, with 0 for any key
     * that is missing or cannot be read as an int, so old values do not survive a parse.
     */
    private static void a(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        complianceInfo.materialJumpType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 81));
        complianceInfo.actionBarType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 12));
        complianceInfo.describeBarType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 234));
        complianceInfo.titleBarTextSwitch = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 108));
    }

    /**
     * Uses the given object or a new one and returns that same object. Zero values are left out,
     * so titleBarTextSwitch 0 produces no entry while a value of 2 is written. With all four
     * fields 0, nothing is added and the object comes back unchanged.
     */
    private static JSONObject b(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (complianceInfo.materialJumpType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 249), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 49), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 185), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 207), complianceInfo.titleBarTextSwitch);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((AdInfo.ComplianceInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((AdInfo.ComplianceInfo) jsonModel, jsonObject);
    }
}
