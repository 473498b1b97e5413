/*
 * Copies the fraud-verify settings of an ad between AdInfo.RewardFraudVerifyInfo and a JSONObject,
 * using keys decoded at run time. parseJson and toJson cast the JsonModel and delegate to the
 * private helpers. Unlike the other fields in this package, the advance value is written
 * unconditionally, while the switch is written only when set.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoSerializer implements JsonConverter {
    private static void parseFraudVerifyInfo(AdInfo.RewardFraudVerifyInfo info, JSONObject json) {
        // With no JSON, the existing values in info are kept as they are, not reset.
        if (json == null) {
            return;
        }
        // the default value is parsed from a decoded string
        info.fraudVerifyAdvanceMs = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 65),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 47)).intValue());
        // optBoolean yields false for a missing or non-boolean entry.
        info.fraudVerifySwitch = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 132));
    }

    private static JSONObject buildFraudVerifyInfo(AdInfo.RewardFraudVerifyInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when zero, so a fresh object always has this entry.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 162), info.fraudVerifyAdvanceMs);
        // false is left out; a reader using optBoolean gets false for the absent key anyway.
        if (info.fraudVerifySwitch) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 136), info.fraudVerifySwitch);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException unless the model is a RewardFraudVerifyInfo.
        parseFraudVerifyInfo((AdInfo.RewardFraudVerifyInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFraudVerifyInfo((AdInfo.RewardFraudVerifyInfo) jsonModel, json);
    }
}
