/*
 * Converts the end-of-play web card settings nested in AdStyleInfo.PlayEndInfo to and from a
 * JSONObject. The settings are two long type values, a card URL and card data string, a play count
 * and two long times. parseJson and toJson cast the model and delegate to private read and write
 * helpers, whose keys come from decoder calls. Writing drops zero numbers and null or empty
 * strings, which parsing later turns back into 0 and "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebCardInfoJsonConverter implements JsonConverter {
    private static void readWebCardFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for a missing key or non-numeric value and truncates a fractional
        // number, so 2.9 becomes 2.
        adWebCardInfo.typeLandscape = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 188));
        adWebCardInfo.typePortrait = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 186));
        adWebCardInfo.cardUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 31));
        // optString returns a JSON null as the text "null". Mapping it to "" puts the field in the
        // same empty state that a missing key produces.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        // The play count is read as an int, while the two times are read as longs.
        adWebCardInfo.cardShowPlayCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 110));
        adWebCardInfo.cardShowTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 151));
        adWebCardInfo.cardDelayTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 112));
    }

    /**
     * Writes into the given object, keeping any keys already there, and returns it; null gets a
     * new object. A long field is compared with the int 0 after widening, so only an exact zero is
     * skipped.
     */
    private static JSONObject writeWebCardFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 138), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 34), adWebCardInfo.typePortrait);
        }
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 156), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 122), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 79), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 241), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 160), adWebCardInfo.cardDelayTime);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readWebCardFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeWebCardFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }
}
