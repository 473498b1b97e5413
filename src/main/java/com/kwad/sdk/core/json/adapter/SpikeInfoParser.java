/*
 * Reads and writes AdProductInfo.SpikeInfo, made of a long end time and two integer stock counts,
 * against a JSONObject. Reading assigns all three through optLong and optInt, so a missing or
 * non-numeric key becomes 0. Writing skips zero values, so a zero field and an absent key are
 * indistinguishable after a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class SpikeInfoParser implements JsonConverter {
    private static void readFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit value. Reading this with optInt would truncate large
        // values.
        spikeInfo.endTime = json.optLong(decryptBase64(new byte[]{}, 113));
        // Both stock counts use optInt. For example, a missing sold count reads as 0, and
        // writeFields then leaves that key out.
        spikeInfo.soldStock = json.optInt(decodeString(new byte[]{}, 192));
        spikeInfo.originalStock = json.optInt(decodeString(new byte[]{}, 225));
    }

    private static JSONObject writeFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long endTime = spikeInfo.endTime;
        // Each of the three numbers is written only when non-zero. A negative value is still
        // written.
        if (endTime != 0) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 223), endTime);
        }
        int soldStock = spikeInfo.soldStock;
        if (soldStock != 0) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 182), soldStock);
        }
        int originalStock = spikeInfo.originalStock;
        if (originalStock != 0) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 251), originalStock);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdProductInfo.SpikeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdProductInfo.SpikeInfo) jsonModel, json);
    }
}
