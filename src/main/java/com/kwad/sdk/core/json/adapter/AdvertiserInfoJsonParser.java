/*
 * Reads and writes an advertiser record, the AdvertiserInfo nested in AdInfo, as a flat JSON
 * object holding strings, a long id, a follow flag and a fan count. parseJson and toJson cast the
 * incoming model and delegate to private static helpers that keep no state, and each key comes
 * from a runtime decoder call. Parsing turns missing keys into "", 0 or false. Writing leaves out
 * those same default values and any null string, so a field holding its default is simply absent
 * from the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdvertiserInfoJsonParser implements JsonConverter {
    private static void parseFromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        // Null input is a no-op, and all fields keep what they held.
        if (json == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value is not numeric, which is also the
        // value toJson treats as unset.
        advertiserInfo.userId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 200));
        advertiserInfo.userName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 4));
        // A JSON null comes back from optString as the text "null". Comparing against
        // JSONObject.NULL.toString() folds it to "", and a real "null" string is folded the same
        // way.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        advertiserInfo.followed = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 77));
        // optInt gives 0 for a missing or non-numeric count. A fractional number is truncated, so
        // 12.9 becomes 12.
        advertiserInfo.fansCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 185));
        advertiserInfo.brief = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        // With no target object, a new one is created. Otherwise the keys are added to the
        // caller's object, and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        long userId = advertiserInfo.userId;
        // Zero is the unset marker here, so an id of 0 is never written, while any other value,
        // negative ones included, is.
        if (userId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 97), userId);
        }
        String userName = advertiserInfo.userName;
        // Both null and "" count as unset. For example, a userName of "" produces no key at all.
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 211), advertiserInfo.userName);
        }
        String rawUserName = advertiserInfo.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 179), advertiserInfo.rawUserName);
        }
        String userGender = advertiserInfo.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 176), advertiserInfo.userGender);
        }
        String portraitUrl = advertiserInfo.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 123), advertiserInfo.portraitUrl);
        }
        String adAuthorText = advertiserInfo.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 68), advertiserInfo.adAuthorText);
        }
        String authorIconGuide = advertiserInfo.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 231), advertiserInfo.authorIconGuide);
        }
        boolean followed = advertiserInfo.followed;
        // Only a true flag is emitted, and false is implied by the key's absence.
        if (followed) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 120), followed);
        }
        int fansCount = advertiserInfo.fansCount;
        // As with userId, a zero count is left out.
        if (fansCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 171), fansCount);
        }
        String brief = advertiserInfo.brief;
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 171), advertiserInfo.brief);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseFromJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }
}
