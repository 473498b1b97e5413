/*
 * Maps a ShowCountRecord's lastShowTime and dailyShowCount to and from a JSONObject for the
 * JsonConverter interface. The public methods cast the JsonModel to ShowCountRecord and delegate
 * to the helpers. Parsing fills both fields, and writing adds only the non-zero ones.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.ad.interstitial.showrecord.ShowCountRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class InterstitialInfoParser implements JsonConverter {
    /**
     * Returns early on null JSON, which keeps the current counts. Missing or non-numeric keys
     * become 0 through optLong and optInt.
     */
    private static void parseFields(final ShowCountRecord showCountRecord, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        showCountRecord.lastShowTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 30));
        showCountRecord.dailyShowCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 51));
    }

    /**
     * Zero fields are left out. For example, lastShowTime 0 with dailyShowCount 3 produces an
     * object holding just the count entry. A caller-supplied object is filled in place and
     * returned.
     */
    private static JSONObject buildJson(final ShowCountRecord showCountRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (showCountRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 11), showCountRecord.lastShowTime);
        }
        if (showCountRecord.dailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 157), showCountRecord.dailyShowCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseFields((ShowCountRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildJson((ShowCountRecord) jsonModel, jSONObject);
    }
}
