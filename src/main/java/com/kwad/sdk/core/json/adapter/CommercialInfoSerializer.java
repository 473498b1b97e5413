/*
 * Copies the four text fields of a CommercialInfo (title, subtitle, app name and button text)
 * between the model and a JSONObject. Each key comes from a decoder call. parseJson reads each
 * field and turns a JSON null into an empty string. toJson writes only fields that are non-null
 * and non-empty, into the supplied object or a new one. Both interface methods cast the model to
 * CommercialInfo, so passing any other JsonModel throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommercialInfoSerializer implements JsonConverter {
    /**
     * A null object returns at once and leaves every field as it was. Otherwise all four fields
     * are overwritten, and each becomes "" when its key is absent, because optString falls back to
     * an empty string.
     */
    private static void parseCommercialInfo(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        commercialInfo.title = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 186));
        // optString turns a JSON null into the text "null", which JSONObject.NULL.toString() also
        // yields, so a key holding null ends up as "". A real string "null" is cleared the same
        // way.
        if (JSONObject.NULL.toString().equals(commercialInfo.title)) {
            commercialInfo.title = "";
        }
        commercialInfo.subTitle = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(commercialInfo.subTitle)) {
            commercialInfo.subTitle = "";
        }
        commercialInfo.appName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(commercialInfo.appName)) {
            commercialInfo.appName = "";
        }
        commercialInfo.buttonText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(commercialInfo.buttonText)) {
            commercialInfo.buttonText = "";
        }
    }

    /**
     * A null or empty field is skipped, so a cleared field leaves no key behind. For example, a
     * title of "Hi" with the other three fields empty sends one value to JsonUtils.putValue. The
     * given object is returned, or a new one when the caller passed null.
     */
    private static JSONObject buildCommercialInfo(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = commercialInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 104), commercialInfo.title);
        }
        String subTitle = commercialInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 30), commercialInfo.subTitle);
        }
        String appName = commercialInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 30), commercialInfo.appName);
        }
        String buttonText = commercialInfo.buttonText;
        if (buttonText != null && !buttonText.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 182), commercialInfo.buttonText);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCommercialInfo((CommercialInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildCommercialInfo((CommercialInfo) jsonModel, json);
    }
}
