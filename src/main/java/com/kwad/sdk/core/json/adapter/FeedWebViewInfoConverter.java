/*
 * Converts FeedWebViewInfo, which holds three strings plus a duration and a time type, to and from
 * JSON. parseInfo fills the model from an object, and a null object leaves the model unchanged.
 * buildJson writes back only non-empty strings and non-zero numbers, into the given object or a
 * new one. The public methods just cast and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonConverter {
    private static void parseInfo(FeedWebViewInfo feedWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        feedWebViewInfo.event = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 113));
        // A JSON null arrives from optString as the text "null" and is stored as empty, matching
        // how buildJson treats empty strings.
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }
        // durationMs uses optLong so values above the int range survive; an absent key gives 0.
        feedWebViewInfo.durationMs = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 2));
        feedWebViewInfo.timeType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 6));
    }

    /**
     * The given object is filled and returned, and null yields a new one.
     */
    private static JSONObject buildJson(FeedWebViewInfo feedWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty event is skipped, so after a round trip an empty event stays empty
        // rather than becoming null.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 3), feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 15), feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 153), feedWebViewInfo.sceneId);
        }
        // Zero duration and zero time type are omitted and read back as 0.
        if (feedWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 46), feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 153), feedWebViewInfo.timeType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((FeedWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((FeedWebViewInfo) jsonModel, jSONObject);
    }
}
