/*
 * Moves ResultInfo's four settings, two flags, an integer show time and a long duration, between
 * the model and a JSONObject. Reading assigns all four with optBoolean, optInt and optLong, so a
 * missing or unreadable key gives false or 0. Writing adds only true flags and non-zero numbers to
 * the given or a new object. parseJson and toJson cast the JsonModel to ResultInfo and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.ResultInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonConverter {
    private static void readFields(ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false", ignoring case. Any other value,
        // or a missing key, gives false.
        resultInfo.enabled = json.optBoolean(decryptBase64(new byte[]{}, 253));
        resultInfo.autoClose = json.optBoolean(decodeString(new byte[]{}, 218));
        resultInfo.showTime = json.optInt(decryptBase64(new byte[]{}, 196));
        resultInfo.duration = json.optLong(decryptBase64(new byte[]{}, 214));
    }

    private static JSONObject writeFields(ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A false flag is omitted, which reads back as false through optBoolean's default. The
        // same applies to autoClose below.
        if (resultInfo.enabled) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 210), resultInfo.enabled);
        }
        if (resultInfo.autoClose) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 0), resultInfo.autoClose);
        }
        // Zero show time and zero duration are omitted, which reads back as 0. A negative value is
        // still written.
        if (resultInfo.showTime != 0) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 221), resultInfo.showTime);
        }
        if (resultInfo.duration != 0) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 144), resultInfo.duration);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ResultInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ResultInfo) jsonModel, json);
    }
}
