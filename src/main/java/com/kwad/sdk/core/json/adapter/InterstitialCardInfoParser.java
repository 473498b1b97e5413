/*
 * Reads and writes an AdMatrixInfo.InterstitialCardInfo, which holds two nested models and a flag.
 * Parsing creates a new AdInteractionInfo and a new CycleAggregateInfo and lets each one parse its
 * own sub-object, so nested decoding is delegated to those models. Unlike the flat adapters beside
 * it, toJson writes every field without checking for defaults.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonConverter {
    private static void parseFields(final AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The nested models are replaced on every parse, even when the sub-object key is missing.
        // In that case optJSONObject returns null, and the fresh model's parseJson receives null.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 81)));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 172)));
        // When the key is absent, the fallback comes from new Boolean(String) applied to a decoded
        // string. That is true only for a case-insensitive "true" and false for anything else,
        // including null.
        interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 71), new Boolean(Base64DecryptKt.decryptBase64(new byte[]{}, 115)).booleanValue());
    }

    private static JSONObject buildJson(final AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // putModel and putValue run unconditionally, so both nested models and a false
        // closeAfterClick are written. How a null nested model is handled is left to JsonUtils.
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 17), interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 36), interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 35), interstitialCardInfo.closeAfterClick);
        return jSONObject;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }
}
