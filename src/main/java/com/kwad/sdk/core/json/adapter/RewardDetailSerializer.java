/*
 * Copies a reward detail record's detailId and detailType between a RewardDetailInfo and a
 * JSONObject, using keys that two string-decoding helpers produce at run time. parseJson and
 * toJson cast the generic JsonModel and delegate to the private helpers, so any other model type
 * fails with ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.detail.RewardDetailInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardDetailSerializer implements JsonConverter {
    private static void parseRewardDetail(RewardDetailInfo info, JSONObject json) {
        // A null source returns early and leaves every field of info as it was, instead of
        // resetting it.
        if (json == null) {
            return;
        }
        // optLong gives 0 when the key is missing or not numeric, so such input reads back as
        // zero.
        info.detailId = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 167));
        info.detailType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 14));
    }

    private static JSONObject buildRewardDetail(RewardDetailInfo info, JSONObject json) {
        // A null target gets a fresh object; otherwise entries go into the caller's object, which
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is not written; parsing an absent key also yields 0.
        if (info.detailId != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 169), info.detailId);
        }
        if (info.detailType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 114), info.detailType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseRewardDetail((RewardDetailInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildRewardDetail((RewardDetailInfo) jsonModel, json);
    }
}
