/*
 * Reads and writes a TimedShowCountRecord's last show time and daily show count through the
 * JsonConverter interface. parseJson and toJson cast the generic model to TimedShowCountRecord, so
 * only that type may be passed, and then call the helpers below. A non-null object sets both
 * fields, and writing keeps only non-zero values.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.ad.interstitial.dailyrecord.TimedShowCountRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class InterstitialStyleParser implements JsonConverter {
    /**
     * Skips null input. A present object resets both fields, and missing keys become 0L and 0.
     */
    private static void parseFields(final TimedShowCountRecord timedShowCountRecord, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        timedShowCountRecord.lastShowTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 218));
        timedShowCountRecord.dailyShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 135));
    }

    /**
     * Reuses the caller's object when one is given, or otherwise creates one. A dailyShowCount of
     * 0 with lastShowTime set writes only the time entry.
     */
    private static JSONObject buildJson(final TimedShowCountRecord timedShowCountRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (timedShowCountRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 98), timedShowCountRecord.lastShowTime);
        }
        if (timedShowCountRecord.dailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 148), timedShowCountRecord.dailyShowCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseFields((TimedShowCountRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildJson((TimedShowCountRecord) jsonModel, jSONObject);
    }
}
