/*
 * Converts an AdLogCounterInfo to and from a JSONObject. parseJson and toJson are the
 * JsonConverter entry points; they cast the model and hand it to parseAdLogCounter or
 * buildAdLogCounterJson. Each JSON key and each numeric fallback comes from a decoded string
 * rather than a literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.retry.AdLogCounterInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLogCounterParser implements JsonConverter {

    /**
     * When json is null the model keeps its current values; otherwise all five fields are
     * overwritten, and a missing boolean key reads as false.
     */
    private static void parseAdLogCounter(AdLogCounterInfo adLogCounterInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogCounterInfo.enabled = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 147));
        // optInt and optLong return the fallback when the key is absent or not numeric, and that
        // fallback is the decoded string parsed as a number.
        adLogCounterInfo.maxCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 238), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 137)).intValue());
        adLogCounterInfo.interval = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 221), new Long(NativeStringDecoder.decodeString(new byte[]{}, 58)).longValue());
        adLogCounterInfo.batchSize = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 29), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 168)).intValue());
        adLogCounterInfo.realtime = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 86));
    }

    /**
     * When an object is passed in, it is filled in place and returned, so the caller's JSONObject
     * is changed; a new one is made only when json is null.
     */
    private static JSONObject buildAdLogCounterJson(AdLogCounterInfo adLogCounterInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The booleans are written only when true, while maxCount, interval and batchSize are
        // always written, even at zero.
        if (adLogCounterInfo.enabled) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 220), adLogCounterInfo.enabled);
        }
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 56), adLogCounterInfo.maxCount);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 203), adLogCounterInfo.interval);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 27), adLogCounterInfo.batchSize);
        if (adLogCounterInfo.realtime) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 88), adLogCounterInfo.realtime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdLogCounter((AdLogCounterInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdLogCounterJson((AdLogCounterInfo) jsonModel, json);
    }
}
