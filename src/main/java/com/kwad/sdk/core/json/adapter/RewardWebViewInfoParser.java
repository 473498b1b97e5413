/*
 * Moves a RewardWebViewInfo between JSON and its fields: five strings, two ints and a long.
 * parseJson and toJson only cast and delegate, so readFromJson and writeToJson carry the whole
 * mapping. Reading replaces absent or JSON-null strings with "" and lets optInt and optLong
 * default numbers to 0. Writing skips every field that holds that default, null or "" for strings
 * and 0 for numbers. So a model read from an empty object serializes to no keys at all.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonConverter {
    /**
     * A null json returns at once and leaves all eight fields untouched.
     */
    private static void readFromJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardWebViewInfo.event = json.optString(NativeStringDecoder.decodeString(new byte[]{},  105));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        // status has no fallback, so a missing or non-numeric value becomes 0.
        rewardWebViewInfo.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  189));
        rewardWebViewInfo.url = json.optString(NativeStringDecoder.decodeString(new byte[]{},  246));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(NativeStringDecoder.decodeString(new byte[]{},  130));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  90));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  81));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // optLong keeps the full 64-bit range for the duration; an absent key gives 0L.
        rewardWebViewInfo.durationMs = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{},  171));
        rewardWebViewInfo.timeType = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  75));
    }

    /**
     * Returns the passed json, or a new JSONObject when it is null, after adding only the
     * non-default fields.
     */
    private static JSONObject writeToJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  209), rewardWebViewInfo.event);
        }
        int status = rewardWebViewInfo.status;
        // A status of 0 writes no key, and optInt returns 0 for an absent key, so an explicit 0
        // and an unset status look the same.
        if (status != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  7), status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  208), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  242), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  244), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  51), rewardWebViewInfo.pageType);
        }
        long durationMs = rewardWebViewInfo.durationMs;
        // durationMs is compared as a long, so any non-zero value is written, negative values
        // included.
        if (durationMs != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  100), durationMs);
        }
        int timeType = rewardWebViewInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  89), timeType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((RewardWebViewInfo) jsonModel, json);
    }
}
