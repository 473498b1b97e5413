/*
 * Converts a block-monitoring event, including a list of per-sample entries, between its model and
 * a JSONObject. Reading fills the scalar fields with opt getters, turns null strings into empty
 * ones, and rebuilds the sample list by passing each array element to BlockEventInfo.parseJson.
 * Writing skips zero durations and empty strings but always writes the threshold, the loop
 * interval and the sample list, whose element conversion is left to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventConverter implements JsonConverter {

    private static void readFromJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEvent.blockDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 219));
        // The fallback string from decryptBase64 is parsed with new Long on every call, before
        // optLong runs and even when the key is present; it must hold a decimal long or
        // NumberFormatException is thrown.
        blockEvent.blockTimeThreshold = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 9), new Long(Base64DecryptKt.decryptBase64(new byte[]{}, 101)).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 114), new Long(Base64DecryptKt.decryptBase64(new byte[]{}, 176)).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 150));
        blockEvent.currentActivity = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 165));
        // optString returns "null" for a JSON null, which is replaced by "" here, as is done for
        // processName below.
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced, not appended to, so samples from an earlier parse are dropped; a
        // missing array key leaves a list of size 0.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 203));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.BlockEventInfo blockEventInfo = new BlockEvent.BlockEventInfo();
                // optJSONObject gives null for an element that is not an object; that null is
                // still passed on and the entry added, so the list length always equals the array
                // length.
                blockEventInfo.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(blockEventInfo);
            }
        }
    }

    private static JSONObject writeToJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long blockDuration = blockEvent.blockDuration;
        if (blockDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 87), blockDuration);
        }
        // Threshold and interval are written even when 0, unlike the duration above and the
        // overhead below.
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 15), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 218), blockEvent.blockLoopInterval);
        long calcBlockOverhead = blockEvent.calcBlockOverhead;
        if (calcBlockOverhead != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 85), calcBlockOverhead);
        }
        String str = blockEvent.currentActivity;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 84), blockEvent.currentActivity);
        }
        String str2 = blockEvent.processName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 163), blockEvent.processName);
        }
        // Written unconditionally, so an empty or null list is handed to putValue as it is.
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 146), blockEvent.stackTraceSample);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((BlockEvent) jsonModel, jSONObject);
    }
}
