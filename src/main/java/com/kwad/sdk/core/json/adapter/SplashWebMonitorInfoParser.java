/*
 * Serializes SplashWebMonitorInfo to a JSONObject and fills one back from JSON. The model holds
 * three strings (event, url, sceneId) and three numbers (status, durationMs, timeType). Strings
 * are normalized on read so a JSON null becomes empty. On write, null or empty strings and zero
 * numbers are dropped. parseJson and toJson cast the model and call the two static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonConverter {
    private static void fillFromJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // Once the object is non-null, every field is reassigned. Missing keys therefore reset
            // fields to empty strings or 0 instead of keeping prior values.
            splashWebMonitorInfo.event = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 65));
            // optString yields the text "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
                splashWebMonitorInfo.event = "";
            }
            splashWebMonitorInfo.status = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 95));
            splashWebMonitorInfo.url = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 156));
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
                splashWebMonitorInfo.url = "";
            }
            splashWebMonitorInfo.sceneId = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 200));
            if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
                splashWebMonitorInfo.sceneId = "";
            }
            // durationMs is read with optLong, so it keeps values beyond int range, while status
            // and timeType are read as int.
            splashWebMonitorInfo.durationMs = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 30));
            splashWebMonitorInfo.timeType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 100));
    }

    private static JSONObject buildJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // All three string checks treat null and "" alike, so an event of "" adds no key.
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 84), splashWebMonitorInfo.event);
        }
        // Each number is written only when non-zero. A record with status 200, durationMs 0 and
        // timeType 1 writes status and timeType, but no duration entry.
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 222), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 0), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 46), splashWebMonitorInfo.sceneId);
        }
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 207), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 185), splashWebMonitorInfo.timeType);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((SplashWebMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((SplashWebMonitorInfo) jsonModel, jsonObject);
    }

}
