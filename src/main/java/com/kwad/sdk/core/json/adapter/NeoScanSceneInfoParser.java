/*
 * Reads and writes the countdown, swipe and mute settings of
 * AdGlobalConfigInfo.NeoScanAggregationSceneInfo as JSON, covering four boolean flags and two int
 * times. parseJson copies every field out of a JSONObject, and toJson writes back only non-default
 * values. Both methods cast the model and delegate to private static helpers, so another model
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NeoScanSceneInfoParser implements JsonConverter {
    /**
     * A null json leaves info as it is; otherwise all six fields are replaced, missing keys give
     * false or 0, and the times are not range-checked.
     */
    private static void parseFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo info, JSONObject json) {
        if (json == null) return;

        info.neoCountDownNeedSwipeTrigger = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 104));
        info.neoCountDownTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 243));
        info.noActionStopCountDown = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 220));
        info.noActionTime = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 87));
        info.guidSwipezShowMore = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 128));
        info.mute = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 201));
    }

    /**
     * Fills the caller's object, or a new one when json is null, and returns it.
     */
    private static JSONObject buildJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo info, JSONObject json) {
        if (json == null) json = new JSONObject();

        // Only true flags and non-zero times are added. For example, neoCountDownTime 5 with every
        // flag false yields exactly one key.
        if(info.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 169), info.neoCountDownNeedSwipeTrigger);
        }

        // The check is != 0 rather than > 0, so negative times are written as well.
        if(info.neoCountDownTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 161), info.neoCountDownTime);
        }

        if(info.noActionStopCountDown) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 191), info.noActionStopCountDown);
        }

        if(info.noActionTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 246), info.noActionTime);
        }

        if(info.guidSwipezShowMore) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 82), info.guidSwipezShowMore);
        }

        if(info.mute) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 77), info.mute);
        }

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, json);
    }
}
