/*
 * Maps a model's commercial fields between a JSONObject and the model, in both directions. The
 * reader copies each value with the opt getters, so absent keys give 0 or an empty string, and a
 * JSON null in a string field becomes empty. The writer includes only non-zero numbers and
 * non-empty strings, and unlike the photo mapper it has no field that is always written. The
 * public overrides cast the generic model and call the static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import org.json.JSONObject;

// Reads and writes commercial report fields from and to JSON; empty or zero values are not written.
public final class bu implements d_2 {

    /**
     * A null object leaves the model untouched. The numeric fields use optLong or optInt with no
     * explicit default, so a missing or non-numeric value stores 0, and an errorCode of 0 cannot
     * be told apart from an absent one.
     */
    private static void a(com.kwad.sdk.commercial.c.a_2 commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialInfo.creativeId = jsonObject.optLong(oooO0O0o.oooO0O0o(new byte[]{}, 255));
        commercialInfo.llsid = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 205));
        commercialInfo.posId = jsonObject.optLong(zXgq.oooO0O0o(new byte[]{}, 165));
        commercialInfo.templateId = jsonObject.optString(zXgq.oooO0O0o(new byte[]{}, 26));
        // Turns the "null" text that optString returns for a JSON null into an empty string;
        // templateVersion and errorMsg below get the same treatment.
        if (JSONObject.NULL.toString().equals(commercialInfo.templateId)) {
            commercialInfo.templateId = "";
        }
        commercialInfo.templateVersion = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(commercialInfo.templateVersion)) {
            commercialInfo.templateVersion = "";
        }
        commercialInfo.tkPublishType = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 50));
        commercialInfo.errorCode = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 160));
        commercialInfo.errorMsg = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(commercialInfo.errorMsg)) {
            commercialInfo.errorMsg = "";
        }
        commercialInfo.campaignType = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 149));
        commercialInfo.ocpcActionType = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 171));
        commercialInfo.industryFirstLevelId = jsonObject.optInt(zXgq.oooO0O0o(new byte[]{}, 91));
        commercialInfo.adOperationType = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 187));
        commercialInfo.webUriSourceType = jsonObject.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 9));
    }

    /**
     * Creates a new object only when none is given; otherwise it adds to the caller's object and
     * returns it. Each field is written only when it differs from the reader's empty value, so a
     * zero id or error code, or an empty string, is left out entirely instead of being written as
     * 0 or "".
     */
    private static JSONObject b(com.kwad.sdk.commercial.c.a_2 commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (commercialInfo.creativeId != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 11), commercialInfo.creativeId);
        }
        if (commercialInfo.llsid != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 251), commercialInfo.llsid);
        }
        if (commercialInfo.posId != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 181), commercialInfo.posId);
        }
        if (commercialInfo.templateId != null && !commercialInfo.templateId.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 218), commercialInfo.templateId);
        }
        if (commercialInfo.templateVersion != null && !commercialInfo.templateVersion.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 59), commercialInfo.templateVersion);
        }
        if (commercialInfo.tkPublishType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 209), commercialInfo.tkPublishType);
        }
        // The check is against zero, not sign, so a negative error code is written while 0 is
        // dropped.
        if (commercialInfo.errorCode != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 247), commercialInfo.errorCode);
        }
        if (commercialInfo.errorMsg != null && !commercialInfo.errorMsg.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 211), commercialInfo.errorMsg);
        }
        if (commercialInfo.campaignType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 51), commercialInfo.campaignType);
        }
        if (commercialInfo.ocpcActionType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 29), commercialInfo.ocpcActionType);
        }
        if (commercialInfo.industryFirstLevelId != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 33), commercialInfo.industryFirstLevelId);
        }
        if (commercialInfo.adOperationType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 40), commercialInfo.adOperationType);
        }
        if (commercialInfo.webUriSourceType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 240), commercialInfo.webUriSourceType);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model to the commercial model type; a different model type throws
     * ClassCastException.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.commercial.c.a_2) jsonModel, jsonObject);
    }

    /**
     * Same cast for the writer, which returns the object the static helper filled.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.commercial.c.a_2) jsonModel, jsonObject);
    }
}
