/*
 * Converts RewardFraudVerifyRespInfo.FraudDataInfo, which holds a fraud flag and an integer code,
 * to and from JSON. It casts the model and delegates to parseInfo and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class FraudDataInfoConverter implements JsonConverter {
    private static void parseInfo(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or the value cannot be read as a boolean;
        // optInt likewise gives 0.
        fraudDataInfo.fraud = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 208));
        fraudDataInfo.code = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 233));
    }

    private static JSONObject buildJson(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true flag is written. False is omitted and reads back as false.
        if (fraudDataInfo.fraud) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 178), fraudDataInfo.fraud);
        }
        // Code 0 is omitted, so it cannot be told apart from a missing code.
        if (fraudDataInfo.code != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 166), fraudDataInfo.code);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, jSONObject);
    }
}
