/*
 * Maps an AdStyleInfo.PlayDetailInfo.WidgetAdInfo (an icon, five download, install and open
 * labels, and an integer type) to and from JSON. parseJson and toJson cast the JsonModel and hand
 * it to a private reader or writer. Keys and label fallbacks come from NativeStringDecoder and
 * Base64DecryptKt calls. The writer skips an empty icon and a zero type, which are the values the
 * reader produces when those keys are absent, so a round trip keeps them absent.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonConverter {

    /**
     * A null source returns early and leaves every field at its prior value.
     */
    private static void readWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        widgetAdInfo.widgetAdIcon = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 77));
        // optString turns a JSON null into the text "null". Comparing against
        // JSONObject.NULL.toString() maps that case to "", the same value a missing key gives.
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // Each label falls back to a decoded default string when its key is missing, so every
        // label gets a value even in a sparse object.
        widgetAdInfo.downloadStartLabel =
                jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 18),
                        new String(Base64DecryptKt.decryptBase64(new byte[]{}, 115)));
        widgetAdInfo.downloadOngoingLabel =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 100),
                        new String(NativeStringDecoder.decodeString(new byte[]{}, 81)));
        widgetAdInfo.downloadResumeLabel =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 81),
                        new String(NativeStringDecoder.decodeString(new byte[]{}, 33)));
        widgetAdInfo.installAppLabel =
                jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 152),
                        new String(Base64DecryptKt.decryptBase64(new byte[]{}, 234)));
        widgetAdInfo.openAppLabel =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 131),
                        new String(Base64DecryptKt.decryptBase64(new byte[]{}, 166)));
        // optInt yields 0 when the key is missing or not numeric. For example, "abc" gives 0,
        // which the writer treats as unset.
        widgetAdInfo.type = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 207));
    }

    private static JSONObject writeWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An icon that is null or "" is left out entirely rather than written as an empty value.
        if (widgetAdInfo.widgetAdIcon != null && !widgetAdInfo.widgetAdIcon.equals("")) {
            JsonUtils.putValue(jSONObject,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 160),
                    widgetAdInfo.widgetAdIcon);
        }
        // The five labels are written without any check, unlike the icon.
        JsonUtils.putValue(jSONObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 125),
                widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 38),
                widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 141),
                widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject,
                Base64DecryptKt.decryptBase64(new byte[]{}, 61),
                widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject,
                NativeStringDecoder.decodeString(new byte[]{}, 198),
                widgetAdInfo.openAppLabel);
        // Zero is the reader's default, so type 3 is written while type 0 is dropped and still
        // reads back as 0.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 55), widgetAdInfo.type);
        }
        return jSONObject;
    }

    /**
     * A model that is not a WidgetAdInfo makes the cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }
}
