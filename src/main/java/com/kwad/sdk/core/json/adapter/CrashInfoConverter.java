/*
 * Converts a crash-info model of three string lists and a double ratio to and from a JSONObject.
 * Reading rebuilds each list from a JSON array and falls back to a default ratio parsed from a
 * decoded string. Writing puts all four fields without the empty-value filter used by the other
 * converters. parseJson and toJson cast the generic model and pass it to these helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoConverter implements JsonConverter {
    private static void readCrashInfo(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each list is replaced with a new ArrayList before reading. Earlier contents are
        // therefore discarded, and a missing array leaves an empty list rather than null.
        crashInfo.primaryList = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 124));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String. opt returns whatever the array holds, so a
                // non-string element such as a number raises ClassCastException here.
                crashInfo.primaryList.add((String) optJSONArray.opt(i));
            }
        }
        crashInfo.secondaryList = new ArrayList<>();
        JSONArray optJSONArray2 = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 75));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashInfo.secondaryList.add((String) optJSONArray2.opt(i2));
            }
        }
        crashInfo.extraList = new ArrayList<>();
        JSONArray optJSONArray3 = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 251));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashInfo.extraList.add((String) optJSONArray3.opt(i3));
            }
        }
        // The fallback used when the value is missing or not numeric is parsed from a decoded
        // string through new Double(String). That call throws NumberFormatException if the text is
        // not a number.
        crashInfo.ratio = jsonObject.optDouble(Base64DecryptKt.decryptBase64(new byte[]{}, 87), new Double(Base64DecryptKt.decryptBase64(new byte[]{}, 5)).doubleValue());
    }

    private static JSONObject writeCrashInfo(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No field is checked before it is written, so empty lists and a ratio of 0.0 are passed
        // to putValue just like any other value.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 214), crashInfo.primaryList);
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 209), crashInfo.secondaryList);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 125), crashInfo.extraList);
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 4), crashInfo.ratio);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readCrashInfo((CrashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeCrashInfo((CrashInfo) jsonModel, jsonObject);
    }
}
