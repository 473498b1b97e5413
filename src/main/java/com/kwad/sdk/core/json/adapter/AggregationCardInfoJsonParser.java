/*
 * Maps the aggregation-card settings nested in AdMatrixInfo to and from JSON: two int counters and
 * a long interval. The public converter methods cast and delegate to private static helpers with
 * no shared state. The interval is handled differently from the ints: it has a non-zero fallback
 * on read and is written even when it is zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AggregationCardInfoJsonParser implements JsonConverter {
    private static void parseFromJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        aggregationCardInfo.changeTime = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 225));
        aggregationCardInfo.maxTimesPerDay = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 56));
        // When the interval key is missing or not numeric, optLong returns the fallback. That
        // fallback is built by parsing another decoded string with the Long(String) constructor,
        // which throws NumberFormatException for anything that is not a decimal long. It is
        // evaluated on every call, whether or not the key is present.
        aggregationCardInfo.intervalTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 99), new Long(NativeStringDecoder.decodeString(new byte[]{}, 192)).longValue());
    }

    private static JSONObject toJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int changeTime = aggregationCardInfo.changeTime;
        // Zero means unset for both int fields, so a zero value is skipped.
        if (changeTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 50), changeTime);
        }
        int maxTimesPerDay = aggregationCardInfo.maxTimesPerDay;
        if (maxTimesPerDay != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 196), maxTimesPerDay);
        }
        // There is no zero check here, so an interval of 0 is kept in the output instead of being
        // dropped.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 62), aggregationCardInfo.intervalTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }
}
