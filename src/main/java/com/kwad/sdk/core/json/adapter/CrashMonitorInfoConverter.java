/*
 * Converts a crash-monitor configuration between its model and a JSONObject. The configuration
 * holds four string lists, a list of CrashMonitorItem entries, two ints with defaults, a ratio
 * with a default, and a flags field. Reading replaces each list with a fresh ArrayList filled from
 * the matching JSON array, passes each item element to CrashMonitorItem.parseJson, and takes the
 * numeric defaults from parsed strings. Writing puts every field except flags unconditionally and
 * leaves list conversion to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorInfoConverter implements JsonConverter {

    private static void readFromJson(com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is recreated before it is filled, so a missing array yields an empty list
        // rather than keeping old entries.
        info.monitorList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 104));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Every element must be a JSON string; the cast to String throws
                // ClassCastException for numbers, objects or JSON null.
                info.monitorList.add((String) optJSONArray.opt(i));
            }
        }
        info.filterList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 205));
        if (optJSONArray2 != null) {
            for (int i = 0; i < optJSONArray2.length(); i++) {
                info.filterList.add((String) optJSONArray2.opt(i));
            }
        }
        info.ignoreList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 232));
        if (optJSONArray3 != null) {
            for (int i = 0; i < optJSONArray3.length(); i++) {
                info.ignoreList.add((String) optJSONArray3.opt(i));
            }
        }
        info.tagList = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 45));
        if (optJSONArray4 != null) {
            for (int i = 0; i < optJSONArray4.length(); i++) {
                info.tagList.add((String) optJSONArray4.opt(i));
            }
        }
        info.itemList = new ArrayList();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 97));
        if (optJSONArray5 != null) {
            for (int i = 0; i < optJSONArray5.length(); i++) {
                com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem item = new com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem();
                // optJSONObject gives null for non-object elements; that null still reaches
                // parseJson, and an item is added for each index.
                item.parseJson(optJSONArray5.optJSONObject(i));
                info.itemList.add(item);
            }
        }
        // Default values are parsed from encoded strings
        info.maxCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 225), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 84)).intValue());
        // As with maxCount, the default string is parsed with new Integer on every call, even if
        // the key exists, and must hold a decimal int or NumberFormatException is thrown.
        info.interval = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 238), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 51)).intValue());
        // A missing key, or a value that cannot be read as a number, yields the Double parsed from
        // the fallback string.
        info.ratio = jSONObject.optDouble(Base64DecryptKt.decryptBase64(new byte[]{}, 220), new Double(Base64DecryptKt.decryptBase64(new byte[]{}, 68)).doubleValue());
        // Unlike the other numbers, flags has no explicit default and reads as 0 when absent.
        info.flags = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 254));
    }

    private static JSONObject writeToJson(com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Lists are written as they are, including empty ones, so their keys are present even for
        // a config with no entries.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 45), info.monitorList);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 73), info.filterList);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 241), info.ignoreList);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 96), info.tagList);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 204), info.itemList);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 163), info.maxCount);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 26), info.interval);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 249), info.ratio);
        // flags is the only field written conditionally; 0 is omitted and restored by optInt on
        // read.
        int flags = info.flags;
        if (flags != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 139), flags);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The model must be a CrashMonitorInfo, or the cast throws ClassCastException.
        readFromJson((com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo) jsonModel, jSONObject);
    }
}
