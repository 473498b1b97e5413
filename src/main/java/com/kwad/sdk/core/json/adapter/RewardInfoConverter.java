/*
 * Converts RewardParams, a reward type and a reward count, to and from JSON. parseJson and toJson
 * cast the JsonModel to RewardParams and delegate to the two static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.state2.RewardParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardInfoConverter implements JsonConverter {
    private static void readFields(RewardParams rewardParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String str = Base64DecryptKt.decryptBase64(new byte[]{}, 104);
        // The fallback reward type is parsed from a decoded string, so a non-numeric result throws
        // NumberFormatException before any field is set.
        int defaultRewardType = new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 164)).intValue();
        // This fallback, not 0, is used when the key is missing or its value is not numeric.
        rewardParams.rewardType = jSONObject.optInt(
                str,
                defaultRewardType
        );

        // rewardCount has no explicit default and becomes 0 when absent.
        rewardParams.rewardCount = jSONObject
                .optInt(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 16));
    }

    private static JSONObject writeFields(RewardParams rewardParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // The reward type has no zero guard and is passed to putValue every time.
        JsonUtils.putValue(jSONObject, com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 24),
                rewardParams.rewardType);

        // rewardCount is left out when 0, and optInt restores it as 0 on read.
        if (rewardParams.rewardCount != 0) {
            JsonUtils.putValue(jSONObject, com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 192),
                    rewardParams.rewardCount);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardParams) jsonModel, jSONObject);
    }
}
