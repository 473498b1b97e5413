/*
 * Converts between ReportData objects and org.json JSONObjects for the JsonConverter interface:
 * parseJson fills a ReportData's fields from a JSONObject, and toJson writes those fields back
 * into one. Both public methods only cast the model and hand it to a private static worker, so the
 * class keeps no state and one instance can serve any number of calls. Each JSON key is computed
 * at call time by NativeStringDecoder.decodeString or Base64DecryptKt.decryptBase64, each given an
 * empty byte array and a number, and the read side and the write side make their own such calls
 * per field. Reading fills absent values with org.json defaults, while writing leaves out zero,
 * false, null or empty values for most scalar fields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * Serves ReportData only: passing any other JsonModel subtype to either method fails with
 * ClassCastException at the cast, before any field or key is touched.
 */
public final class ReportJsonCodec implements JsonConverter {
    /**
     * Overwrites reportData's fields in place and returns nothing. A null jSONObject leaves every
     * field as it was, and a null reportData throws NullPointerException at the first assignment.
     * Fields the JSON lacks are still overwritten, because each opt call returns its default (0,
     * 0L, false, "" or null), so a ReportData reused across parses loses its earlier values.
     */
    private static void parseReportData(ReportData reportData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number, and it
        // truncates fractions, so a stored 1.9 becomes 1.
        reportData.timestamp = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 98));
        // optString returns "" for a missing key but turns an explicit JSON null into the text
        // null. The check below maps that back to "" (a real string "null" is mapped the same
        // way), which keeps toJson from writing the word null as a value.
        reportData.sessionId = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(reportData.sessionId)) {
            reportData.sessionId = "";
        }
        // A negative JSON number is kept as it is. Only an absent or unreadable value becomes 0.
        reportData.seqId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 227));
        reportData.listId = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 6));
        reportData.actionType = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 249));
        // payload gets the same null-to-empty step as sessionId. Each string field in this method
        // follows that pattern, so the field is never null after a parse.
        reportData.payload = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(reportData.payload)) {
            reportData.payload = "";
        }
        reportData.llsid = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 161));
        // optJSONObject returns null when the key is missing or holds a non-object such as a
        // string or number, so extra and clientExtra may be null after parsing. The returned
        // object is the one held by jSONObject, so later edits to it show up in the source JSON as
        // well.
        reportData.extra = jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 176));
        reportData.clientExtra = jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 243));
        reportData.posId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 71));
        // optInt without a fallback gives 0 for a missing or non-numeric value. A numeric string
        // such as "3" is coerced to 3, and 2.7 is truncated to 2.
        reportData.contentType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 96));
        reportData.realShowType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 63));
        reportData.photoId = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 238));
        reportData.position = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 99));
        // The duration fields are read one by one, and nothing here checks how they relate, for
        // example that playDuration stays within totalDuration.
        reportData.playDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 108));
        reportData.stayDuration = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 109));
        reportData.totalDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 75));
        reportData.loadDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 80));
        reportData.blockDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 59));
        reportData.blockTimes = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 70));
        reportData.intervalDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 42));
        // startTime and endTime are stored as given. An endTime below startTime is not rejected or
        // swapped.
        reportData.startTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 230));
        reportData.endTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 129));
        // Unlike the plain optInt calls, this one passes a fallback parsed from a decoded string,
        // so a missing key yields that fallback rather than 0. Integer.parseInt runs on every
        // call, even when the key is present, and throws NumberFormatException if the decoded text
        // is not an integer.
        reportData.contentSourceType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 82), Integer.parseInt(NativeStringDecoder.decodeString(new byte[]{}, 188)));
        reportData.sourceIndex = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 56));
        reportData.entryPageSource = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(reportData.entryPageSource)) {
            reportData.entryPageSource = "";
        }
        // A fresh URLPackage replaces any earlier one before it parses its own sub-object, so
        // urlPackage is non-null after any parse that passed the null check. How parseJson treats
        // a null argument, when the sub-object is absent, is decided inside URLPackage.
        reportData.urlPackage = new URLPackage();
        reportData.urlPackage.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 54)));
        // parentUrlPackage gets its own new instance, so the two packages never share state even
        // when their JSON sub-objects are identical.
        reportData.parentUrlPackage = new URLPackage();
        reportData.parentUrlPackage.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 37)));
        reportData.styleId = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 189));
        reportData.subPageSource = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(reportData.subPageSource)) {
            reportData.subPageSource = "";
        }
        // optJSONArray returns null unless the value is a JSON array. The array is kept as the
        // same JSONArray instance, not copied into a Java list.
        reportData.itemList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 55));
        reportData.extraList = jSONObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 213));
        // elementInfo is rebuilt the same way as the URL packages: a new instance parses the
        // sub-object, and the earlier instance is dropped.
        reportData.elementInfo = new ReportData.ElementInfo();
        reportData.elementInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 13)));
        reportData.elementType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 105));
        reportData.itemCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 27));
        // triggerType is one of six ints read with an explicit fallback, together with
        // contentSourceType, playStatus, errorCode, pageType and downloadStatus. These are exactly
        // the ints that buildReportJson writes even when they are zero.
        reportData.triggerType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 112), Integer.parseInt(NativeStringDecoder.decodeString(new byte[]{}, 45)));
        reportData.sceneType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 145));
        reportData.playStatus = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 136), Integer.parseInt(NativeStringDecoder.decodeString(new byte[]{}, 219)));
        reportData.tabName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(reportData.tabName)) {
            reportData.tabName = "";
        }
        reportData.errorMsg = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(reportData.errorMsg)) {
            reportData.errorMsg = "";
        }
        // The errorCode fallback comes from the other decoder. Either way, a bad decoded string
        // makes parseInt throw and stops the parse partway, leaving the fields above already
        // updated.
        reportData.errorCode = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 180), Integer.parseInt(Base64DecryptKt.decryptBase64(new byte[]{}, 88)));
        reportData.creativeId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 248));
        reportData.errorDetail = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(reportData.errorDetail)) {
            reportData.errorDetail = "";
        }
        // clientParams may be null for the same reasons as extra, and is stored by reference.
        reportData.clientParams = jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 80));
        reportData.mediaList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 172));
        reportData.downloadDuration = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 145));
        reportData.pageType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 86), Integer.parseInt(Base64DecryptKt.decryptBase64(new byte[]{}, 94)));
        reportData.playCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 132));
        reportData.retryCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 199));
        reportData.installStatus = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 32));
        reportData.eventList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 143));
        // optBoolean gives false when the key is missing and accepts the strings "true" or "false"
        // in any case. Because toJson writes cached only when true, an absent value and false end
        // up the same.
        reportData.cached = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 26));
        reportData.downloadSource = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(reportData.downloadSource)) {
            reportData.downloadSource = "";
        }
        // downloadStatus falls back to a parsed default, so a JSON object without this key still
        // leaves a defined, possibly nonzero, value here.
        reportData.downloadStatus = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 224), Integer.parseInt(Base64DecryptKt.decryptBase64(new byte[]{}, 193)));
        reportData.clickTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 129));
        reportData.interactionTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 85));
        reportData.interactionType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 52));
        reportData.actionSource = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(reportData.actionSource)) {
            reportData.actionSource = "";
        }
        // The request, response, render and show times are independent longs. No ordering between
        // them is enforced.
        reportData.requestTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 234));
        reportData.responseTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 79));
        reportData.renderTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 204));
        reportData.showTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 131));
        // packageName and appName are plain strings and keep whatever text the JSON holds,
        // including surrounding whitespace.
        reportData.packageName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(reportData.packageName)) {
            reportData.packageName = "";
        }
        reportData.appName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(reportData.appName)) {
            reportData.appName = "";
        }
        reportData.installTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 93));
        reportData.launchTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 64));
        reportData.launchType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 223));
        // appList and recordList, like the other arrays, are shared with the source JSON rather
        // than copied.
        reportData.appList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 96));
        reportData.appVersionCode = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 39));
        reportData.recordList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 207));
        reportData.tag = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(reportData.tag)) {
            reportData.tag = "";
        }
        reportData.subTag = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(reportData.subTag)) {
            reportData.subTag = "";
        }
        reportData.label = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(reportData.label)) {
            reportData.label = "";
        }
        reportData.category = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(reportData.category)) {
            reportData.category = "";
        }
        reportData.subCategory = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(reportData.subCategory)) {
            reportData.subCategory = "";
        }
        // level is an int, so a value beyond the int range read from JSON wraps during the
        // conversion instead of failing.
        reportData.level = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 28));
        reportData.keyword = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(reportData.keyword)) {
            reportData.keyword = "";
        }
        reportData.query = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(reportData.query)) {
            reportData.query = "";
        }
        reportData.trace = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(reportData.trace)) {
            reportData.trace = "";
        }
        // stage and state are separate ints, each defaulting to 0 when absent.
        reportData.stage = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 211));
        reportData.state = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 246));
        // sdkVersion is read with optString, so a numeric value such as 3 comes back as the text 3
        // rather than failing.
        reportData.sdkVersion = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(reportData.sdkVersion)) {
            reportData.sdkVersion = "";
        }
        reportData.pluginVersion = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(reportData.pluginVersion)) {
            reportData.pluginVersion = "";
        }
        reportData.appVersion = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(reportData.appVersion)) {
            reportData.appVersion = "";
        }
        reportData.sdkType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 172));
        reportData.costTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 156));
        reportData.waitTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 240));
        reportData.batchId = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
        // taskId is a string even though batchId above it is a long, so a numeric task id like 42
        // is stored as the text 42.
        reportData.taskId = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(reportData.taskId)) {
            reportData.taskId = "";
        }
        // Last field read. Nothing is validated as a whole after the per-field reads, so a partly
        // filled JSON gives a partly defaulted ReportData.
        reportData.taskName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(reportData.taskName)) {
            reportData.taskName = "";
        }
    }

    /**
     * Writes into the caller's JSONObject when one is given and returns that same instance; with
     * null it creates a new one. Keys are only ever added or replaced, never removed, so a key
     * already in the passed object stays even when the matching field is now zero or empty.
     */
    private static JSONObject buildReportJson(ReportData reportData, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Long and int fields are written only when nonzero, so a real zero and a missing value
        // give the same JSON, and both parse back as 0.
        if (reportData.timestamp != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 132), reportData.timestamp);
        }
        // Null and empty strings are skipped. The null test must come first, because equals is
        // called on the field itself and would throw on null.
        if (reportData.sessionId != null && !reportData.sessionId.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 93), reportData.sessionId);
        }
        // The test is != 0, not > 0, so negative values such as -1 are still written.
        if (reportData.seqId != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 35), reportData.seqId);
        }
        if (reportData.listId != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 135), reportData.listId);
        }
        if (reportData.actionType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 130), reportData.actionType);
        }
        if (reportData.payload != null && !reportData.payload.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 142), reportData.payload);
        }
        if (reportData.llsid != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 64), reportData.llsid);
        }
        // extra and clientExtra are passed without a null check, so whether a null field adds a
        // key is decided inside JsonUtils.putValue.
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 105), reportData.extra);
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 22), reportData.clientExtra);
        if (reportData.posId != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 214), reportData.posId);
        }
        if (reportData.contentType != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 54), reportData.contentType);
        }
        if (reportData.realShowType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 248), reportData.realShowType);
        }
        if (reportData.photoId != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 43), reportData.photoId);
        }
        if (reportData.position != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 245), reportData.position);
        }
        if (reportData.playDuration != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 89), reportData.playDuration);
        }
        if (reportData.stayDuration != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 167), reportData.stayDuration);
        }
        if (reportData.totalDuration != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 38), reportData.totalDuration);
        }
        if (reportData.loadDuration != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 130), reportData.loadDuration);
        }
        if (reportData.blockDuration != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 96), reportData.blockDuration);
        }
        if (reportData.blockTimes != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 158), reportData.blockTimes);
        }
        if (reportData.intervalDuration != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 166), reportData.intervalDuration);
        }
        if (reportData.startTime != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 33), reportData.startTime);
        }
        if (reportData.endTime != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 56), reportData.endTime);
        }
        // contentSourceType is written even when 0, so for the six fallback-read ints a stored
        // zero stays distinct from a missing key in the output.
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 207), reportData.contentSourceType);
        if (reportData.sourceIndex != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 225), reportData.sourceIndex);
        }
        if (reportData.entryPageSource != null && !reportData.entryPageSource.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 177), reportData.entryPageSource);
        }
        // Nested models go to putJsonModel rather than putValue, with no null guard here, so a
        // null urlPackage, parentUrlPackage or elementInfo is handled inside JsonUtils.
        JsonUtils.putJsonModel(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 24), reportData.urlPackage);
        JsonUtils.putJsonModel(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 19), reportData.parentUrlPackage);
        if (reportData.styleId != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 204), reportData.styleId);
        }
        if (reportData.subPageSource != null && !reportData.subPageSource.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 177), reportData.subPageSource);
        }
        // The arrays are handed over as the JSONArray instances held by reportData, so the output
        // shares them with the model.
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 61), reportData.itemList);
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 58), reportData.extraList);
        JsonUtils.putJsonModel(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 150), reportData.elementInfo);
        if (reportData.elementType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 30), reportData.elementType);
        }
        if (reportData.itemCount != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 32), reportData.itemCount);
        }
        // Written with no zero check, like playStatus, errorCode, pageType and downloadStatus
        // below.
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 209), reportData.triggerType);
        if (reportData.sceneType != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 189), reportData.sceneType);
        }
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 173), reportData.playStatus);
        if (reportData.tabName != null && !reportData.tabName.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 118), reportData.tabName);
        }
        if (reportData.errorMsg != null && !reportData.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 10), reportData.errorMsg);
        }
        // errorCode is always present in the output, so a ReportData without an error still
        // carries the code it was parsed with or constructed with.
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 13), reportData.errorCode);
        if (reportData.creativeId != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 6), reportData.creativeId);
        }
        if (reportData.errorDetail != null && !reportData.errorDetail.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 113), reportData.errorDetail);
        }
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 111), reportData.clientParams);
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 111), reportData.mediaList);
        if (reportData.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 11), reportData.downloadDuration);
        }
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 92), reportData.pageType);
        if (reportData.playCount != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 126), reportData.playCount);
        }
        if (reportData.retryCount != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 187), reportData.retryCount);
        }
        if (reportData.installStatus != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 88), reportData.installStatus);
        }
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 128), reportData.eventList);
        // cached is written only when true, since the false case is already what a reader gets
        // from a missing key.
        if (reportData.cached) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 178), reportData.cached);
        }
        if (reportData.downloadSource != null && !reportData.downloadSource.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 246), reportData.downloadSource);
        }
        // A ReportData parsed from JSON without this key still gets a value written here: the
        // fallback chosen during parsing.
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 12), reportData.downloadStatus);
        if (reportData.clickTime != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 99), reportData.clickTime);
        }
        if (reportData.interactionTime != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 166), reportData.interactionTime);
        }
        if (reportData.interactionType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 249), reportData.interactionType);
        }
        if (reportData.actionSource != null && !reportData.actionSource.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 208), reportData.actionSource);
        }
        // Each timing field is checked on its own. A responseTime smaller than requestTime is
        // written as given.
        if (reportData.requestTime != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 43), reportData.requestTime);
        }
        if (reportData.responseTime != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 254), reportData.responseTime);
        }
        if (reportData.renderTime != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 158), reportData.renderTime);
        }
        if (reportData.showTime != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 128), reportData.showTime);
        }
        // packageName and appName each need both checks, because a ReportData built outside
        // parseReportData may hold null strings.
        if (reportData.packageName != null && !reportData.packageName.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 84), reportData.packageName);
        }
        if (reportData.appName != null && !reportData.appName.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 90), reportData.appName);
        }
        if (reportData.installTime != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 128), reportData.installTime);
        }
        if (reportData.launchTime != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 243), reportData.launchTime);
        }
        if (reportData.launchType != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 169), reportData.launchType);
        }
        // appList is written whether or not it is null, unlike appVersionCode just below, which is
        // dropped when 0.
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 168), reportData.appList);
        if (reportData.appVersionCode != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 103), reportData.appVersionCode);
        }
        JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 147), reportData.recordList);
        // The tag, label and category strings are written independently, so subTag may appear
        // without tag, and subCategory without category.
        if (reportData.tag != null && !reportData.tag.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 137), reportData.tag);
        }
        if (reportData.subTag != null && !reportData.subTag.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 156), reportData.subTag);
        }
        if (reportData.label != null && !reportData.label.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 118), reportData.label);
        }
        if (reportData.category != null && !reportData.category.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 117), reportData.category);
        }
        if (reportData.subCategory != null && !reportData.subCategory.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 118), reportData.subCategory);
        }
        if (reportData.level != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 94), reportData.level);
        }
        if (reportData.keyword != null && !reportData.keyword.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 183), reportData.keyword);
        }
        if (reportData.query != null && !reportData.query.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 53), reportData.query);
        }
        if (reportData.trace != null && !reportData.trace.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 0), reportData.trace);
        }
        // stage and state are dropped when 0, so a state that is actually zero cannot be told
        // apart from a missing one.
        if (reportData.stage != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 254), reportData.stage);
        }
        if (reportData.state != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 239), reportData.state);
        }
        if (reportData.sdkVersion != null && !reportData.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 192), reportData.sdkVersion);
        }
        if (reportData.pluginVersion != null && !reportData.pluginVersion.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 186), reportData.pluginVersion);
        }
        if (reportData.appVersion != null && !reportData.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 34), reportData.appVersion);
        }
        // sdkType follows the plain nonzero rule, not the always-write rule of the fallback ints.
        if (reportData.sdkType != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 191), reportData.sdkType);
        }
        if (reportData.costTime != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 120), reportData.costTime);
        }
        if (reportData.waitTime != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 174), reportData.waitTime);
        }
        // batchId is a long, so ids above the int range are written in full.
        if (reportData.batchId != 0) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 4), reportData.batchId);
        }
        if (reportData.taskId != null && !reportData.taskId.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 246), reportData.taskId);
        }
        // Last conditional write. No key is written for taskName when it is empty, even if taskId
        // was written.
        if (reportData.taskName != null && !reportData.taskName.equals("")) {
            JsonUtils.putValue(jSONObject2, Base64DecryptKt.decryptBase64(new byte[]{}, 13), reportData.taskName);
        }
        // Returns the object it wrote into, so a caller that passed its own JSONObject may ignore
        // the result.
        return jSONObject2;
    }

    /**
     * The cast runs before delegation, so a wrong model type fails before any field changes. A
     * null jsonModel passes the cast and then throws NullPointerException only if jSONObject is
     * non-null.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportData((ReportData) jsonModel, jSONObject);
    }

    /**
     * A null jsonModel passes the cast and then throws NullPointerException at the first field
     * read in buildReportJson, before any key is written.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportJson((ReportData) jsonModel, jSONObject);
    }
}
