/*
 * Converts a SplashMonitorInfo record to and from an org.json JSONObject, field by field, through
 * the JsonConverter interface. parseJson casts the model and passes it to parseInfo, which
 * overwrites every field from the JSON. Missing keys yield 0, false, "" or an empty list. toJson
 * casts the model and passes it to toJsonObject, which writes scalar and string fields only when
 * they differ from those defaults but passes every list field to putValue. Each key is produced at
 * run time by a Base64DecryptKt or StringDecoder call with a byte array and an integer, so its
 * text is not visible here.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields and both helpers are static, so one instance can serve any number of records and
 * calls.
 */
public final class SplashMonitorInfoSerializer implements JsonConverter {
    /**
     * Fills info in place from json, so info must be non-null and is owned by the caller. Fields
     * are assigned in a fixed sequence. For a missing key, optInt and optLong give 0, optBoolean
     * gives false and optString gives "", so any value left in info from earlier is replaced
     * rather than kept.
     */
    private static void parseInfo(SplashMonitorInfo info, JSONObject json) {
        // A null json leaves info completely unchanged. An empty object instead resets every field
        // to its default.
        if (json == null) {
            return;
        }
        // The key is whatever decryptBase64 returns for this byte array and integer, and it is
        // recomputed on every call rather than cached.
        info.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 228));
        info.type = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 98));
        info.preloadId = json.optString(Base64DecryptKt.decryptBase64(new byte[] {}, 186));
        // org.json's optString turns a JSON null into the text "null", and comparing against
        // JSONObject.NULL.toString() maps that back to "". A real string value "null" is treated
        // the same way, so {"k":"null"} and {"k":null} both leave the field as "".
        if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
        }
        info.checkStatus = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 64));
        // optLong also coerces. A numeric string such as "12" is parsed, and a double such as 12.9
        // is truncated to 12.
        info.loadDataTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 252));
        info.beforeLoadDataTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 179));
        info.checkDataTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 210));
        info.loadAndCheckDataTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 157));
        info.costTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 68));
        // A fresh list replaces whatever list info held. The field is therefore an empty list, not
        // null, when the key is absent or its value is not an array.
        info.ids = new ArrayList<String>();
        JSONArray idsArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[] {}, 239));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length();i++) {
                // Each element is cast straight to String. A number, nested object or null entry
                // (opt returns JSONObject.NULL) throws ClassCastException and stops the parse
                // midway. Fields set so far keep their new values and the rest keep their old
                // ones.
                info.ids.add((String) idsArray.opt(i));
            }
        }
        // This key comes from StringDecoder.decodeString instead of Base64DecryptKt. The two
        // decoders alternate throughout, and a key's text depends on both the decoder and its
        // arguments.
        info.count = json.optInt(StringDecoder.decodeString(new byte[] {}, 63));
        info.cacheValidTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 17));
        info.size = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 150));
        // Same null-text rule as preloadId: a JSON null or the string "null" leaves url as "".
        info.url = json.optString(Base64DecryptKt.decryptBase64(new byte[] {}, 98));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.creativeId = json.optLong(StringDecoder.decodeString(new byte[] {}, 163));
        info.materialType = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 232));
        info.totalCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 159));
        info.creativeIds = new ArrayList<String>();
        JSONArray creativeIdsArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 70));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length();i++) {
                info.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        info.preloadIds = new ArrayList<String>();
        JSONArray preloadIdsArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 208));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length();i++) {
                info.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        info.materialTypes = new ArrayList<Integer>();
        JSONArray materialTypesArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 171));
        if (materialTypesArray != null) {
            for (int i = 0; i < materialTypesArray.length();i++) {
                // The Integer cast works for values org.json parsed as int, e.g. [1,2]. An entry
                // like 2.0 is a Double and one beyond int range is a Long, and both throw
                // ClassCastException here.
                info.materialTypes.add((Integer) materialTypesArray.opt(i));
            }
        }
        info.updateType = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 12));
        info.clearCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 109));
        info.clearImageCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 249));
        info.clearVideoCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 131));
        info.requestType = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 17));
        info.loadType = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 101));
        // Read with optLong, so values past the int range are kept whole; the int fields around it
        // would truncate a value such as 7.8 to 7.
        info.posId = json.optLong(StringDecoder.decodeString(new byte[] {}, 226));
        info.viewSource = json.optInt(StringDecoder.decodeString(new byte[] {}, 153));
        info.elementTypes = new ArrayList<Integer>();
        JSONArray elementTypesArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[] {}, 150));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length();i++) {
                // Same Integer cast rule as materialTypes applies to each element.
                info.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        // Both style strings get the same "null" to "" mapping, so callers can compare them
        // without a null check.
        info.interactiveStyle = json.optString(Base64DecryptKt.decryptBase64(new byte[] {}, 161));
        if (JSONObject.NULL.toString().equals(info.interactiveStyle)) {
            info.interactiveStyle = "";
        }
        info.interactivityDefaultStyle = json.optString(Base64DecryptKt.decryptBase64(new byte[] {}, 255));
        if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle)) {
            info.interactivityDefaultStyle = "";
        }
        info.showEndTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 38));
        // optBoolean accepts true, false and the strings "true" or "false" in any case. Anything
        // else, including the number 1, yields false.
        info.isRotateComposeTimeout = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[] {}, 13));
        info.tkDefaultTimeout = json.optLong(StringDecoder.decodeString(new byte[] {}, 97));
        info.soSource = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 99));
        info.soLoadTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 245));
        info.offlineSource = json.optInt(StringDecoder.decodeString(new byte[] {}, 219));
        info.offlineLoadTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 211));
        info.tkFileLoadTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 203));
        info.tkInitTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 41));
        info.tkRenderTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 171));
        info.nativeLoadTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 48));
        info.isWebTimeout = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[] {}, 111));
        info.webLoadTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 145));
        // templateId follows the same string rule, so a missing key, a JSON null and "null" all
        // end up as "".
        info.templateId = json.optString(Base64DecryptKt.decryptBase64(new byte[] {}, 141));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        info.templateVersionCode = json.optInt(StringDecoder.decodeString(new byte[] {}, 216));
        info.tkTotalTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 201));
        info.actionType = json.optInt(StringDecoder.decodeString(new byte[] {}, 4));
        info.callbackType = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 193));
        info.tkRenderType = json.optLong(StringDecoder.decodeString(new byte[] {}, 39));
        info.loadProcessType = json.optLong(StringDecoder.decodeString(new byte[] {}, 86));
        info.rootVisible = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[] {}, 176));
        info.parentVisible = json.optBoolean(StringDecoder.decodeString(new byte[] {}, 253));
        info.addLoadTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[] {}, 229));
        info.buriedPointOptimizeType = json.optInt(StringDecoder.decodeString(new byte[] {}, 243));
        // Last field read. No cross-field checks are made, so for example a costTime smaller than
        // loadDataTime is stored as given.
        info.visibleCheckDelayTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 197));
    }

    /**
     * Writes info's fields into json and returns it; a null json is replaced by a new empty
     * object. When a json is supplied, that same object is written into and returned. Keys this
     * method does not write, including keys of fields skipped for holding their default value, are
     * left as they were.
     */
    private static JSONObject toJsonObject(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Numeric fields are written only when non-zero, and an absent key reads back as 0 in
        // parseInfo. For example, status 0 is omitted and status 3 is written.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 1), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 61), splashMonitorInfo.type);
        }
        // The field is copied to a local, and both null and "" are skipped. Since parseInfo turns
        // an absent key into "", a null preloadId reads back as "".
        String preloadId = splashMonitorInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 132), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 50), splashMonitorInfo.checkStatus);
        }
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 173), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 24), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 209), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 237), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 24), splashMonitorInfo.costTime);
        }
        // Lists are passed to putValue with no null or empty check, unlike the scalars. What is
        // stored for a null or empty list depends on JsonUtils.putValue.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 23), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 38), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 12), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 105), splashMonitorInfo.size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 164), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 94), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 231), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 236), splashMonitorInfo.totalCount);
        }
        // Three lists in a row, each written unconditionally like ids.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 5), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 165), splashMonitorInfo.preloadIds);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 165), splashMonitorInfo.materialTypes);
        if (splashMonitorInfo.updateType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 178), splashMonitorInfo.updateType);
        }
        if (splashMonitorInfo.clearCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 89), splashMonitorInfo.clearCount);
        }
        if (splashMonitorInfo.clearImageCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 22), splashMonitorInfo.clearImageCount);
        }
        if (splashMonitorInfo.clearVideoCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 163), splashMonitorInfo.clearVideoCount);
        }
        if (splashMonitorInfo.requestType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 171), splashMonitorInfo.requestType);
        }
        if (splashMonitorInfo.loadType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 111), splashMonitorInfo.loadType);
        }
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 244), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 62), splashMonitorInfo.viewSource);
        }
        // elementTypes is the last list field and is also written without any check.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 42), splashMonitorInfo.elementTypes);
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 169), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 76), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 67), splashMonitorInfo.showEndTime);
        }
        // Booleans are written only when true. False is omitted and reads back as false through
        // optBoolean.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 126), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 38), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 196), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 69), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 39), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 80), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 10), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 67), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 143), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 172), splashMonitorInfo.nativeLoadTime);
        }
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 49), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 155), splashMonitorInfo.webLoadTime);
        }
        // Same skip rule as the other strings: a null or empty templateId adds no key.
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 172), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 36), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 76), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 187), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 37), splashMonitorInfo.callbackType);
        }
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 223), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 33), splashMonitorInfo.loadProcessType);
        }
        // rootVisible and parentVisible are checked separately, so either key can appear without
        // the other.
        if (splashMonitorInfo.rootVisible) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 190), splashMonitorInfo.rootVisible);
        }
        if (splashMonitorInfo.parentVisible) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 127), splashMonitorInfo.parentVisible);
        }
        if (splashMonitorInfo.addLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 242), splashMonitorInfo.addLoadTime);
        }
        if (splashMonitorInfo.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 159), splashMonitorInfo.buriedPointOptimizeType);
        }
        // Long fields are compared with 0 as longs, so a negative value such as -1 is still
        // written.
        if (splashMonitorInfo.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 78), splashMonitorInfo.visibleCheckDelayTime);
        }
        // When the caller passed a non-null json, this is that same object, now holding the added
        // keys.
        return json;
    }

    /**
     * Parsing entry point. The model must be a SplashMonitorInfo, or the cast throws
     * ClassCastException before anything is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A null json passes through and is ignored by parseInfo, leaving the model unchanged.
        parseInfo((SplashMonitorInfo) model, json);
    }

    /**
     * Serializing entry point. A null model passes the cast but throws NullPointerException at the
     * first field read in toJsonObject.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // The json argument may be null to get a new object, or an existing object to be filled
        // and returned.
        return toJsonObject((SplashMonitorInfo) model, json);
    }
}
