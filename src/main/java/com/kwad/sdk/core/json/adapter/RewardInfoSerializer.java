/*
 * Copies a reward holder's holderId and holderType between a RewardHolderInfo and a JSONObject,
 * using keys decoded at run time. parseJson and toJson cast the JsonModel and delegate to the
 * private helpers, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.holder.RewardHolderInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardInfoSerializer implements JsonConverter {
    private static void parseRewardInfo(RewardHolderInfo info, JSONObject json) {
        // A null source leaves info unchanged.
        if (json == null) {
            return;
        }
        // Missing or non-numeric entries parse as 0 through the optLong and optInt defaults.
        info.holderId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 186));
        info.holderType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 244));
    }

    private static JSONObject buildRewardInfo(RewardHolderInfo info, JSONObject json) {
        // Passing null builds a new object; a given one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and is not written; parsing an absent key also gives 0.
        if (info.holderId != 0L) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 21), info.holderId);
        }
        if (info.holderType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 3), info.holderType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseRewardInfo((RewardHolderInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildRewardInfo((RewardHolderInfo) jsonModel, json);
    }
}
