/*
 * Serializes a RewardCheckMonitorInfo record: check type, request status, code, creative id,
 * data-load interval, position id and environment type. Every field is numeric, read with optInt
 * or optLong so a missing or non-numeric key gives 0, and written only when non-zero, so zero and
 * absent are treated alike in both directions. The JsonConverter entry points cast the model and
 * delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardCheckMonitorJsonParser implements JsonConverter {
    private static void parseFields(RewardCheckMonitorInfo model, JSONObject json) {
		// Null input returns before any field is touched, keeping values set earlier.
		if (json == null) {
            return;
        }
        model.checkType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 218));
        model.requestStatus = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 187));
        model.code = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 80));
        // creativeId, dataLoadInterval and posId are read as longs; the other fields use optInt,
        // which truncates a fractional value such as 2.7 to 2.
        model.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{}, 54));
        model.dataLoadInterval = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 69));
        model.posId = json.optLong(StringDecoder.decodeString(new byte[]{}, 35));
        model.enviType = json.optInt(StringDecoder.decodeString(new byte[]{}, 255));
    }

    private static JSONObject buildJson(RewardCheckMonitorInfo model, JSONObject json) {
        if (json == null) {
			json = new JSONObject();
		}
        // Each check leaves zero out, so a field left at 0 adds no key to the output.
        if (model.checkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 101), model.checkType);
        }
        if (model.requestStatus != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 65), model.requestStatus);
        }
        if (model.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 46), model.code);
        }
        if (model.creativeId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 27), model.creativeId);
        }
        if (model.dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 61), model.dataLoadInterval);
        }
        if (model.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 93), model.posId);
        }
        if (model.enviType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 98), model.enviType);
        }
        // The returned object is the one passed in when that was non-null, now carrying the added
        // keys.
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((RewardCheckMonitorInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((RewardCheckMonitorInfo) object, jsonObject);
    }
}
