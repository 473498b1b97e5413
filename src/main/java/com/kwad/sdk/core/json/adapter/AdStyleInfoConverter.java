/*
 * Converts an ad style model to and from a JSONObject through a cast in parseJson and toJson plus
 * two private helpers. Five nested models are parsed into fresh instances and written with
 * JsonUtils.putJsonModel. One string field and one boolean are handled directly, and the writer
 * leaves them out when they are empty or false. Key names come from decoder calls made at run
 * time.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdStyleInfoConverter implements JsonConverter {

    private static void fillStyleInfo(AdStyleInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each parse allocates new nested objects, so no state carries over from a previous parse
        // of the same model.
        obj.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        obj.playDetailInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 125)));
        obj.playEndInfo = new AdStyleInfo.PlayEndInfo();
        obj.playEndInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 236)));
        obj.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        obj.feedAdInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 153)));
        obj.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        obj.adBrowseInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 6)));
        obj.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        obj.extraDisplayInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 137)));
        // optString returns an empty string for a missing key. For a key present with JSON null,
        // it returns the text of JSONObject.NULL, which is why that text is compared here and
        // replaced with an empty string.
        obj.playableExtraData = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(obj.playableExtraData)) {
            obj.playableExtraData = "";
        }
        obj.slideClick = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 116));
    }

    private static JSONObject buildStyleInfoJson(AdStyleInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 27), obj.playDetailInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 91), obj.playEndInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 176), obj.feedAdInfo);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 2), obj.adBrowseInfo);
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 212), obj.extraDisplayInfo);
        // A null or empty string is left out. The read side turns the missing key back into an
        // empty string, so a null field comes back as an empty string after a round trip.
        if (obj.playableExtraData != null && !obj.playableExtraData.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 21), obj.playableExtraData);
        }
        // Only true is written. A missing key parses back as false.
        if (obj.slideClick) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 60), obj.slideClick);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillStyleInfo((AdStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildStyleInfoJson((AdStyleInfo) jsonModel, json);
    }
}
