/*
 * Maps an AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject; parseJson and toJson cast the
 * JsonModel and delegate to readFromJson and writeToJson. Reading turns an absent or JSON-null
 * templateId into "" and reads four integers with optInt against fallbacks parsed from decoded
 * text. Writing omits a null or empty templateId but always writes the four integers, zero
 * included.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonConverter {
    /**
     * A null json is a no-op, so the fields keep their previous values.
     */
    private static void readFromJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  170));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each fallback is parsed by new Integer on every call, before optInt looks up the key. It
        // applies when the key is missing or holds a non-numeric value.
        rewardVideoTaskInfo.showTime = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  186),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{},  161)).intValue());
        rewardVideoTaskInfo.duration = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  89),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},  163)).intValue());
        rewardVideoTaskInfo.taskType = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  74),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{},  218)).intValue());
        rewardVideoTaskInfo.thresholdTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  90),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},  214)).intValue());
    }

    /**
     * Writes into the given object, creating one only when json is null, and returns that same
     * object.
     */
    private static JSONObject writeToJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = rewardVideoTaskInfo.templateId;
        // Both null and "" count as empty and produce no key.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  101), rewardVideoTaskInfo.templateId);
        }
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  140), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  107), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  127), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  152), rewardVideoTaskInfo.thresholdTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }
}
