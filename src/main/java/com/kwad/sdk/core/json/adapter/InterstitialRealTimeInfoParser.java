/*
 * Serialises an InterstitialRealTimeInfo entry, made of a render type, a monitor index and a
 * material URL, to and from a JSONObject. The JsonConverter methods cast the JsonModel and hand
 * off to the private helpers. Parsing turns a JSON null URL into an empty string, and writing
 * drops zero numbers and empty or null URLs, so both directions treat "" as having no URL.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonConverter {
    private static void parseFields(final InterstitialRealTimeInfo interstitialRealTimeInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialRealTimeInfo.renderType = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 153));
        interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 55));
        // optString returns "" for a missing key. For an explicit JSON null it yields the text of
        // JSONObject.NULL, which the following check turns back into "".
        interstitialRealTimeInfo.materialUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    /**
     * Numbers are written only when non-zero, and the URL only when it is non-null and non-empty.
     * For example, renderType 1, monitorIndex 0 and materialUrl "" give a single entry.
     */
    private static JSONObject buildJson(final InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0L) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 225), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0L) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 102), interstitialRealTimeInfo.monitorIndex);
        }
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 110), interstitialRealTimeInfo.materialUrl);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseFields((InterstitialRealTimeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildJson((InterstitialRealTimeInfo) jsonModel, jSONObject);
    }
}
