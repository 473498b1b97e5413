/*
 * Maps a CommercialInfo to and from a JSONObject in both directions. parseJson casts the model and
 * copies status, code, message, extra and requestType out of the object, while toJson writes them
 * into a given or new object. Keys come from decoder calls at each use rather than from constants.
 * Writing leaves out every zero number and every null or empty string, so such a field read back
 * from the output takes its default of 0 or "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.event2.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommercialInfoJsonConverter implements JsonConverter {
    /**
     * Does nothing on a null object and leaves every field as it was. Otherwise each field is
     * overwritten, and a missing key gives 0 or "" through the opt getters.
     */
    private static void readCommercialFields(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialInfo.status = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 125));
        commercialInfo.code = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 219));
        commercialInfo.message = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 55));
        // optString turns a JSON null into the text "null", so this maps it to "". A real string
        // value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(commercialInfo.message)) {
            commercialInfo.message = "";
        }
        commercialInfo.extra = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(commercialInfo.extra)) {
            commercialInfo.extra = "";
        }
        commercialInfo.requestType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 85));
    }

    /**
     * Fills the caller's object when one is given, so keys already in it stay, and returns that
     * same object. A null argument gets a fresh one.
     */
    private static JSONObject writeCommercialFields(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (commercialInfo.status != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 164), commercialInfo.status);
        }
        if (commercialInfo.code != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 141), commercialInfo.code);
        }
        if (commercialInfo.message != null && !commercialInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 238), commercialInfo.message);
        }
        if (commercialInfo.extra != null && !commercialInfo.extra.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 159), commercialInfo.extra);
        }
        if (commercialInfo.requestType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 114), commercialInfo.requestType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readCommercialFields((CommercialInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCommercialFields((CommercialInfo) jsonModel, jSONObject);
    }
}
