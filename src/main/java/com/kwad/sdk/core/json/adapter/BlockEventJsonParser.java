/*
 * Converts a BlockEventInfo to and from a JSONObject through JsonConverter. parseJson fills the
 * model's five fields from the JSON and toJson writes them back. Each public override casts the
 * JsonModel and hands off to a private static helper.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonConverter {
    /**
     * Writes straight into the given instance. A null JSON leaves every field untouched, and a
     * missing key gives the opt default (0, false or an empty string).
     */
    private static void parseFields(BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEventInfo.blockTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 177));
        // The fallback for a missing or non-numeric value is an int that the Integer constructor
        // parses from a decoded string. It is computed on every call, and a non-numeric decoded
        // string raises NumberFormatException here.
        blockEventInfo.repeatCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 12), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 249)).intValue());
        blockEventInfo.foreground = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 38));
        String jsonSource = StringDecoder.decodeString(new byte[]{}, 247);
        blockEventInfo.stackTrace = json.optString(jsonSource);
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(blockEventInfo.stackTrace)) blockEventInfo.stackTrace = "";
        blockEventInfo.duration = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 210));
    }

    /**
     * Adds to the JSON passed in, or to a fresh one if that is null, and returns it. Values that
     * are zero, false, null or empty are left out.
     */
    private static JSONObject toJson(BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (blockEventInfo.blockTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 74), blockEventInfo.blockTime);
        }
        // Unlike the other fields, repeatCount is written even when it is 0.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 156), blockEventInfo.repeatCount);
        if (blockEventInfo.foreground) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 219), blockEventInfo.foreground);
        }
        if (blockEventInfo.stackTrace != null && !blockEventInfo.stackTrace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 190), blockEventInfo.stackTrace);
        }
        if (blockEventInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 44), blockEventInfo.duration);
        }
        return json;
    }

    /**
     * Throws ClassCastException if the model is not a BlockEventInfo, and toJson below does the
     * same.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((BlockEventInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((BlockEventInfo) jsonModel, json);
    }
}
