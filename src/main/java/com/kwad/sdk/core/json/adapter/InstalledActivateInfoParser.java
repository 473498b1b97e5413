/*
 * Converts an AdMatrixInfo.InstalledActivateInfo model to and from a JSONObject through the
 * JsonConverter interface. parseJson and toJson cast the generic JsonModel to that type and hand
 * off to the private helpers, so any other model type fails with ClassCastException. Reading fills
 * cardSwitch and showTime, and writing emits only values that differ from their defaults.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonConverter {
    /**
     * A null object leaves the model untouched. Otherwise optBoolean and optLong fall back to
     * false and 0 when a key is absent or unconvertible, and these overwrite any earlier values.
     */
    private static void parseFields(final AdMatrixInfo.InstalledActivateInfo installedActivateInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        installedActivateInfo.cardSwitch = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 219));
        installedActivateInfo.showTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 16));
    }

    /**
     * Writes into the caller's object when one is given, or else into a fresh one. False and 0 are
     * skipped, so a model with cardSwitch false and showTime 0 yields an empty object.
     */
    private static JSONObject buildJson(final AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 205), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0L) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 181), installedActivateInfo.showTime);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.InstalledActivateInfo) jsonModel, jSONObject);
    }
}
