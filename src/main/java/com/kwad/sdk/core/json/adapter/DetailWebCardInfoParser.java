/*
 * Converts a DetailWebCardInfo, which holds two int fields, four long fields and two strings, to
 * and from a JSONObject. The JsonConverter methods cast the JsonModel to this type and hand off to
 * readFromJson and writeToJson. Numbers read as 0 and strings as empty when their key is absent,
 * and the writer omits exactly those values, so an object with nothing set serialises to an empty
 * JSONObject.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DetailWebCardInfoParser implements JsonConverter {

    /**
     * A null json leaves the model as it was. Otherwise every field is overwritten in turn.
     */
    private static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        detailWebCardInfo.style = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 163));
        detailWebCardInfo.maxTimeOut = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 74));
        // typeLandscape and typePortrait are read as longs, so a JSON value of 3 becomes 3L and a
        // non-numeric value becomes 0.
        detailWebCardInfo.typeLandscape = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 221));
        detailWebCardInfo.typePortrait = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 144));
        detailWebCardInfo.cardUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 108));
        // Text equal to JSONObject.NULL's string, which optString yields for a JSON null, is
        // replaced with an empty string. cardData below gets the same treatment.
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 202));
        detailWebCardInfo.cardType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 24));
    }

    /**
     * Returns the caller's JSONObject with fields added, or a new one when json is null. For
     * example, style 1 plus a non-empty cardUrl, with everything else at defaults, yields exactly
     * two keys.
     */
    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 241), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 82), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 127), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 91), detailWebCardInfo.typePortrait);
        }
        // Strings need both a null check and an emptiness check, since a model that was never
        // parsed may hold null where parsing would have stored an empty string.
        if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 233), detailWebCardInfo.cardUrl);
        }
        if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 246), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 6), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 47), detailWebCardInfo.cardType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, json);
    }
}
