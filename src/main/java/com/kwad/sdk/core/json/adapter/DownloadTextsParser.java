/*
 * Maps the three text labels of AdMatrixInfo.DownloadTexts to and from a JSONObject. parseJson and
 * toJson cast the model and delegate to the two private helpers. Reading turns missing keys into
 * empty strings, and writing omits empty strings, so the two directions agree on what an unset
 * label looks like.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonConverter {
    /**
     * A null json leaves obj unchanged. Otherwise all three labels are overwritten, becoming ""
     * for absent keys.
     */
    private static void fillFromJson(AdMatrixInfo.DownloadTexts obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.adActionDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 208));
        // A JSON null comes back from optString as "null", so it is normalised to "" here, as it
        // is for the other two labels.
        if (JSONObject.NULL.toString().equals(obj.adActionDescription)) {
            obj.adActionDescription = "";
        }
        obj.installAppLabel = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(obj.installAppLabel)) {
            obj.installAppLabel = "";
        }
        obj.openAppLabel = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(obj.openAppLabel)) {
            obj.openAppLabel = "";
        }
    }

    /**
     * Returns the caller's json when given, so entries it already holds survive. A null or empty
     * label adds nothing; for example, openAppLabel "" writes no key.
     */
    private static JSONObject fillToJson(AdMatrixInfo.DownloadTexts obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String adActionDescription = obj.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 63), obj.adActionDescription);
        }
        String installAppLabel = obj.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 181), obj.installAppLabel);
        }
        String openAppLabel = obj.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 206), obj.openAppLabel);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.DownloadTexts) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdMatrixInfo.DownloadTexts) jsonModel, json);
    }
}
