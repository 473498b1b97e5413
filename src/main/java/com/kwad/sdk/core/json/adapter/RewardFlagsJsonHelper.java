/*
 * Maps the openLandingPage flag of AdWebPageHandler.LaunchData to and from JSON; the JsonConverter
 * methods cast the model and forward it to the static read and write helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.webview.AdWebPageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardFlagsJsonHelper implements JsonConverter {
    /**
     * With a null object nothing changes. Otherwise optBoolean sets the flag, giving false when
     * the key is missing or its value is neither a boolean nor a true/false string.
     */
    private static void parseRewardFlags(AdWebPageHandler.LaunchData launchData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        launchData.openLandingPage = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 157));
    }

    /**
     * Only a true flag is written; false produces no entry, which matches the false that
     * optBoolean returns for an absent key. The given object is filled in place and returned, or a
     * new one is made when it is null.
     */
    private static JSONObject toRewardFlagsJson(AdWebPageHandler.LaunchData launchData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean openLandingPage = launchData.openLandingPage;
        if (openLandingPage) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 84), openLandingPage);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast fails with ClassCastException for any other model type.
        parseRewardFlags((AdWebPageHandler.LaunchData) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toRewardFlagsJson((AdWebPageHandler.LaunchData) jsonModel, jsonObject);
    }
}
