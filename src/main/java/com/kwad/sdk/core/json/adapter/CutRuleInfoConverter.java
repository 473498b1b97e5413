/*
 * Converts a cut-rule model of three int measurements to and from a JSONObject. parseJson fills
 * them with optInt, which defaults to 0. toJson writes only the nonzero ones, creating the object
 * when the caller passes null. Keys are decoded at run time.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CutRuleInfoConverter implements JsonConverter {
    private static void readCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric entries read as 0, the same value that toJson treats as unset.
        cutRuleInfo.picHeight = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 136));
        cutRuleInfo.viewTopMargin = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 123));
        cutRuleInfo.safeAreaHeight = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 1));
    }

    private static JSONObject writeCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, picHeight 0, viewTopMargin 12 and safeAreaHeight 0 produce an object with a
        // single entry for the top margin.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 241), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 201), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 145), cutRuleInfo.safeAreaHeight);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jsonObject);
    }
}
