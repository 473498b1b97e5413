/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo, which has a string templateId and an integer
 * webConfirmCardType, to and from JSON through the cast-and-delegate pair parseJson and toJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonConverter {
    /**
     * Returns without changes when json is null.
     */
    private static void readFromJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardWebTaskCloseInfo.templateId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  157));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        // With no fallback, optInt yields 0 for an absent or non-numeric value.
        rewardWebTaskCloseInfo.webConfirmCardType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},  46));
    }

    /**
     * Only non-default fields are written. For example, a model with templateId "" and
     * webConfirmCardType 0 produces an empty JSONObject, or leaves a passed-in one unchanged.
     */
    private static JSONObject writeToJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = rewardWebTaskCloseInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  210), rewardWebTaskCloseInfo.templateId);
        }
        int webConfirmCardType = rewardWebTaskCloseInfo.webConfirmCardType;
        if (webConfirmCardType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  5), webConfirmCardType);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a RewardWebTaskCloseInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }
}
