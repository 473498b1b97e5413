/*
 * Converts a DualShowCountRecord, which holds a last show time plus show and dismiss counts, to
 * and from a JSONObject. JsonConverter calls arrive with a generic JsonModel that is cast to
 * DualShowCountRecord before delegation, so a mismatched model fails with ClassCastException.
 * Parsing assigns all three fields, and serialising omits each one that equals zero.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.ad.interstitial.showrecord.DualShowCountRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class InterstitialPlayInfoParser implements JsonConverter {
    /**
     * Does nothing for null input. Otherwise all three fields are overwritten, and absent keys are
     * read as 0 rather than kept at their prior values.
     */
    private static void parseFields(final DualShowCountRecord dualShowCountRecord, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        dualShowCountRecord.lastShowTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 76));
        dualShowCountRecord.showCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 34));
        dualShowCountRecord.dismissCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 106));
    }

    /**
     * Each field is guarded separately. For example, showCount 2, dismissCount 0 and lastShowTime
     * 0 write only the show count entry. Passing an existing object adds these entries to it
     * instead of allocating a new one.
     */
    private static JSONObject buildJson(final DualShowCountRecord dualShowCountRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (dualShowCountRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 52), dualShowCountRecord.lastShowTime);
        }
        if (dualShowCountRecord.showCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 229), dualShowCountRecord.showCount);
        }
        if (dualShowCountRecord.dismissCount != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 121), dualShowCountRecord.dismissCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseFields((DualShowCountRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildJson((DualShowCountRecord) jsonModel, jSONObject);
    }
}
