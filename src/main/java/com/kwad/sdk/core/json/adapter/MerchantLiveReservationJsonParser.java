/*
 * Maps an AdMatrixInfo.MerchantLiveReservationInfo to and from JSON: strings, an int count, two
 * flags, a list of URL strings and a nested LiveReservationPlayEndInfo. readFields pulls scalar
 * values with opt* defaults, rebuilds the list, and hands the nested object to the play-end
 * model's own parseJson. writeFields emits scalars only when they are not at their default, but
 * always passes the list and the nested model to JsonUtils. parseJson and toJson cast the
 * JsonModel, so a different model type raises ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser implements JsonConverter {
    /**
     * Mutates the model in place and does nothing when the object is null, so earlier values are
     * kept.
     */
    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo reservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reservationInfo.title = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 158));
        if (JSONObject.NULL.toString().equals(reservationInfo.title)) {
            reservationInfo.title = "";
        }
        reservationInfo.userHeadUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 102));
        if (JSONObject.NULL.toString().equals(reservationInfo.userHeadUrl)) {
            reservationInfo.userHeadUrl = "";
        }
        reservationInfo.bookUserCount = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 41));
        reservationInfo.liveStartTime = jsonObject.optString(NativeStringDecoder.decodeString(new byte[0], 65));
        if (JSONObject.NULL.toString().equals(reservationInfo.liveStartTime)) {
            reservationInfo.liveStartTime = "";
        }
        reservationInfo.displayWeakCard = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[0], 140));
        // The list is replaced with a new, empty one on every parse, so entries from an earlier
        // parse never survive. When the array key is absent, the list stays empty rather than
        // null.
        reservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray urlArray = jsonObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[0], 185));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element is cast to String. An array like ["a","b"] yields a two-item list,
                // while a number or JSON null element raises ClassCastException.
                reservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        reservationInfo.displayBookCount = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[0], 226));
        // A new play-end model is always created and given the nested object, which is null when
        // the key is absent or does not hold an object.
        reservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        reservationInfo.playEndCard.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 216)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo reservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = reservationInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 83), reservationInfo.title);
        }
        String userHeadUrl = reservationInfo.userHeadUrl;
        if (!(userHeadUrl == null || userHeadUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 2), reservationInfo.userHeadUrl);
        }
        // Zero, false and empty strings are the opt* defaults and are left out; for example,
        // bookUserCount 0 writes nothing and 12 writes 12.
        if (reservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 232), reservationInfo.bookUserCount);
        }
        String liveStartTime = reservationInfo.liveStartTime;
        if (!(liveStartTime == null || liveStartTime.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 81), reservationInfo.liveStartTime);
        }
        if (reservationInfo.displayWeakCard) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 149), reservationInfo.displayWeakCard);
        }
        // Unlike the scalars, the list and the nested play-end model are passed to JsonUtils with
        // no emptiness or null check.
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 55), reservationInfo.bookUserUrlList);
        if (reservationInfo.displayBookCount) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 96), reservationInfo.displayBookCount);
        }
        JsonUtils.putJsonModel(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 226), reservationInfo.playEndCard);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }
}
