/*
 * Converts an ad log record between the fields of an AdLogInfo and a flat JSONObject, acting as
 * the JsonConverter that the JsonModel framework calls for that type. parseJson hands the model
 * and the source object to fillFromJson, which copies fields out by key, and toJson hands them to
 * buildJson, which writes them back in. Each key string is produced by a decoder call at the point
 * of use, so no key appears as a literal. Reading fills org.json defaults for missing keys, while
 * writing leaves out zero and empty values, so both directions meet on those defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * Holds no fields, and both static helpers work only on the arguments passed in, so one instance
 * can serve any number of models in turn.
 */
public final class AdLogJsonConverter implements JsonConverter {
    /**
     * Overwrites the fields of adLogInfo from jSONObject. A null source does nothing and leaves
     * the model as it was. With a non-null source, each listed field is assigned whether or not
     * its key is present, so a missing key resets that field to the default (0 from optInt and
     * optLong, empty string from optString) rather than keeping its old value.
     */
    private static void fillFromJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A fresh AdTemplate replaces any existing one before parsing, so nothing from an
            // earlier template survives. optJSONObject gives null when the key is absent or holds
            // something other than an object, and that null is passed straight to parseJson.
            adLogInfo.adTemplate = new AdTemplate();
            adLogInfo.adTemplate.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 146)));
            // extraJson keeps a reference to the nested object itself, or null when the key is
            // absent or not an object.
            adLogInfo.extraJson = jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 75));
            // optInt yields 0 for an absent key or a value it cannot read as a number. A numeric
            // string is parsed and a fractional number is truncated, so 3.9 arrives as 3.
            adLogInfo.pageScene = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 216));
            adLogInfo.positionType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 24));
            adLogInfo.adStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 76));
            adLogInfo.adPrice = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 99));
            adLogInfo.adCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 112));
            adLogInfo.adSource = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 29));
            adLogInfo.requestId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 179));
            // optString yields "null" for a JSON null; store it as empty
            if (JSONObject.NULL.toString().equals(adLogInfo.requestId)) {
                adLogInfo.requestId = "";
            }
            // optLong keeps 64-bit values such as 1700000000000 intact, which optInt could not
            // hold because its limit is 2147483647.
            adLogInfo.timestamp = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[0], 206));
            adLogInfo.adTemplateType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 113));
            adLogInfo.logTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 39));
            adLogInfo.adnType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 124));
            adLogInfo.adnName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 149));
            // The same check as for requestId. It also turns a payload string that is literally
            // null into empty, since the comparison cannot tell the two apart.
            if (JSONObject.NULL.toString().equals(adLogInfo.adnName)) {
                adLogInfo.adnName = "";
            }
            adLogInfo.pageName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 19));
            if (JSONObject.NULL.toString().equals(adLogInfo.pageName)) {
                adLogInfo.pageName = "";
            }
            adLogInfo.pageUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 149));
            if (JSONObject.NULL.toString().equals(adLogInfo.pageUrl)) {
                adLogInfo.pageUrl = "";
            }
            adLogInfo.refererUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 54));
            if (JSONObject.NULL.toString().equals(adLogInfo.refererUrl)) {
                adLogInfo.refererUrl = "";
            }
            adLogInfo.networkType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 171));
            adLogInfo.ipType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 248));
            adLogInfo.adnMaterialType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 181));
            adLogInfo.adnMaterialUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 30));
            // Clearing to empty also matters for buildJson: an empty string is skipped there, so a
            // JSON null read here is never written back as the text null.
            if (JSONObject.NULL.toString().equals(adLogInfo.adnMaterialUrl)) {
                adLogInfo.adnMaterialUrl = "";
            }
            adLogInfo.orderId = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 120));
            adLogInfo.sceneType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 24));
            adLogInfo.appPackage = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 44));
            if (JSONObject.NULL.toString().equals(adLogInfo.appPackage)) {
                adLogInfo.appPackage = "";
            }
            // The version arrives as two independent fields under separate keys, an int code and a
            // string name, and each falls back to its own default when absent.
            adLogInfo.appVersionCode = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 218));
            adLogInfo.appVersionName = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 26));
            if (JSONObject.NULL.toString().equals(adLogInfo.appVersionName)) {
                adLogInfo.appVersionName = "";
            }
            adLogInfo.deviceType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 80));
            adLogInfo.downloadSource = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 101));
            adLogInfo.downloadMode = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 239));
            adLogInfo.pageTitle = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 170));
            if (JSONObject.NULL.toString().equals(adLogInfo.pageTitle)) {
                adLogInfo.pageTitle = "";
            }
            adLogInfo.adMaterialCover = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 234));
            if (JSONObject.NULL.toString().equals(adLogInfo.adMaterialCover)) {
                adLogInfo.adMaterialCover = "";
            }
            adLogInfo.adLoadType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 234));
            adLogInfo.adPosition = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 130));
            // extraInfo is kept as plain text, separate from the extraJson object read earlier. If
            // this key holds a nested object, optString returns that object's JSON text.
            adLogInfo.extraInfo = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 161));
            if (JSONObject.NULL.toString().equals(adLogInfo.extraInfo)) {
                adLogInfo.extraInfo = "";
            }
            adLogInfo.sdkVersion = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 3));
            if (JSONObject.NULL.toString().equals(adLogInfo.sdkVersion)) {
                adLogInfo.sdkVersion = "";
            }
            // An appId sent as a numeric string is still parsed by optInt, while one containing
            // letters reads as 0.
            adLogInfo.sdkVersionCode = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 34));
            adLogInfo.appId = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 12));
            adLogInfo.startTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[0], 79));
            adLogInfo.endTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[0], 60));
            // interval is read as given rather than computed from startTime and endTime, so the
            // three values can disagree if the payload does.
            adLogInfo.interval = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 217));
            // playDuration and playCount are ints, unlike the time fields above, so a larger
            // number is narrowed to an int on the way in.
            adLogInfo.playDuration = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 65));
            adLogInfo.playCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 138));
            adLogInfo.downloadStatus = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 232));
            adLogInfo.cacheType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 130));
            // As with adTemplate, a new AdLogExtraInfo is created on every parse, so the extra
            // block is rebuilt from the nested object alone.
            adLogInfo.adExtra = new AdLogExtra.AdLogExtraInfo();
            adLogInfo.adExtra.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[0], 248)));
            adLogInfo.sourceType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 222));
            adLogInfo.sessionId = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[0], 2));
            adLogInfo.pageShowType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 206));
            adLogInfo.tagId = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 81));
            adLogInfo.adShowType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 23));
            // optDouble differs from the integer reads: an absent or unreadable key gives NaN, not
            // 0.0.
            adLogInfo.ratio = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[0], 12));
            adLogInfo.ratioText = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 245));
            if (JSONObject.NULL.toString().equals(adLogInfo.ratioText)) {
                adLogInfo.ratioText = "";
            }
            adLogInfo.viewType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 23));
            adLogInfo.clickType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 16));
            adLogInfo.adxResult = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 116));
            adLogInfo.loadResult = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 153));
            adLogInfo.fromType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 107));
            adLogInfo.loadRound = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 72));
            adLogInfo.sceneId = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 222));
            adLogInfo.feedType = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 102));
            // extraTag is the last field read; like the other strings, a JSON null or a missing
            // key ends up as empty.
            adLogInfo.extraTag = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 43));
            if (JSONObject.NULL.toString().equals(adLogInfo.extraTag)) {
                adLogInfo.extraTag = "";
            }
        }
    }

    /**
     * Writes adLogInfo into jSONObject and returns that same object. A caller that passes its own
     * object gets it back with these keys added or overwritten. With null, a new object is created
     * and returned.
     */
    private static JSONObject buildJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        String str;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The template and extraJson go to JsonUtils with no zero or null check, unlike the scalar
        // fields after them, so what happens with a null value depends on JsonUtils.
        JsonUtils.putModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 182), adLogInfo.adTemplate);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 110), adLogInfo.extraJson);
        // Each int and long field is written only when non-zero. With pageScene 0 the key is left
        // out, and reading it back through optInt restores 0, so zero and absent end up the same.
        if (adLogInfo.pageScene != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 239), adLogInfo.pageScene);
        }
        if (adLogInfo.positionType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 49), adLogInfo.positionType);
        }
        if (adLogInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 215), adLogInfo.adStyle);
        }
        if (adLogInfo.adPrice != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 192), adLogInfo.adPrice);
        }
        if (adLogInfo.adCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 221), adLogInfo.adCount);
        }
        if (adLogInfo.adSource != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 227), adLogInfo.adSource);
        }
        // The empty string that the checks below compare against. A string field is written only
        // when it is neither null nor empty, so text fields cleared during parsing stay out of the
        // output.
        str = "";
        if (!(adLogInfo.requestId == null || adLogInfo.requestId.equals(str))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 104), adLogInfo.requestId);
        }
        if (adLogInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 24), adLogInfo.timestamp);
        }
        if (adLogInfo.adTemplateType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 145), adLogInfo.adTemplateType);
        }
        if (adLogInfo.logTime != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 198), adLogInfo.logTime);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 235), adLogInfo.adnType);
        }
        if (!(adLogInfo.adnName == null || adLogInfo.adnName.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 252), adLogInfo.adnName);
        }
        if (!(adLogInfo.pageName == null || adLogInfo.pageName.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 190), adLogInfo.pageName);
        }
        if (!(adLogInfo.pageUrl == null || adLogInfo.pageUrl.equals(str))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 244), adLogInfo.pageUrl);
        }
        if (!(adLogInfo.refererUrl == null || adLogInfo.refererUrl.equals(str))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 32), adLogInfo.refererUrl);
        }
        if (adLogInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 17), adLogInfo.networkType);
        }
        if (adLogInfo.ipType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 249), adLogInfo.ipType);
        }
        if (adLogInfo.adnMaterialType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 177), adLogInfo.adnMaterialType);
        }
        if (!(adLogInfo.adnMaterialUrl == null || adLogInfo.adnMaterialUrl.equals(str))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 229), adLogInfo.adnMaterialUrl);
        }
        if (adLogInfo.orderId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 6), adLogInfo.orderId);
        }
        if (adLogInfo.sceneType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 240), adLogInfo.sceneType);
        }
        if (!(adLogInfo.appPackage == null || adLogInfo.appPackage.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 36), adLogInfo.appPackage);
        }
        if (adLogInfo.appVersionCode != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 105), adLogInfo.appVersionCode);
        }
        if (!(adLogInfo.appVersionName == null || adLogInfo.appVersionName.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 191), adLogInfo.appVersionName);
        }
        if (adLogInfo.deviceType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 179), adLogInfo.deviceType);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 133), adLogInfo.downloadSource);
        }
        if (adLogInfo.downloadMode != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 17), adLogInfo.downloadMode);
        }
        if (!(adLogInfo.pageTitle == null || adLogInfo.pageTitle.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 246), adLogInfo.pageTitle);
        }
        if (!(adLogInfo.adMaterialCover == null || adLogInfo.adMaterialCover.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 37), adLogInfo.adMaterialCover);
        }
        if (adLogInfo.adLoadType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 123), adLogInfo.adLoadType);
        }
        if (adLogInfo.adPosition != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 89), adLogInfo.adPosition);
        }
        if (!(adLogInfo.extraInfo == null || adLogInfo.extraInfo.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 199), adLogInfo.extraInfo);
        }
        if (!(adLogInfo.sdkVersion == null || adLogInfo.sdkVersion.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 114), adLogInfo.sdkVersion);
        }
        if (adLogInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 91), adLogInfo.sdkVersionCode);
        }
        if (adLogInfo.appId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 170), adLogInfo.appId);
        }
        // startTime, endTime and interval are longs compared against the int literal 0, which Java
        // widens to 0L, so only an exact zero is skipped.
        if (adLogInfo.startTime != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 40), adLogInfo.startTime);
        }
        if (adLogInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 3), adLogInfo.endTime);
        }
        if (adLogInfo.interval != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 134), adLogInfo.interval);
        }
        if (adLogInfo.playDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 86), adLogInfo.playDuration);
        }
        if (adLogInfo.playCount != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 223), adLogInfo.playCount);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 83), adLogInfo.downloadStatus);
        }
        if (adLogInfo.cacheType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 235), adLogInfo.cacheType);
        }
        // adExtra, like adTemplate, goes through putModel with no check, so it is handed over even
        // when every field inside it is at its default.
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[0], 109), adLogInfo.adExtra);
        if (adLogInfo.sourceType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 30), adLogInfo.sourceType);
        }
        // A negative sessionId such as -1 is non-zero and so is written; only 0 is dropped.
        if (adLogInfo.sessionId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 42), adLogInfo.sessionId);
        }
        if (adLogInfo.pageShowType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 37), adLogInfo.pageShowType);
        }
        if (adLogInfo.tagId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 155), adLogInfo.tagId);
        }
        if (adLogInfo.adShowType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 215), adLogInfo.adShowType);
        }
        // ratio is compared against 0.0d exactly, so any non-zero value, however small, such as
        // 0.0001, is written.
        if (adLogInfo.ratio != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 148), adLogInfo.ratio);
        }
        if (!(adLogInfo.ratioText == null || adLogInfo.ratioText.equals(str))) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 127), adLogInfo.ratioText);
        }
        if (adLogInfo.viewType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 250), adLogInfo.viewType);
        }
        if (adLogInfo.clickType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 162), adLogInfo.clickType);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 139), adLogInfo.adxResult);
        }
        if (adLogInfo.loadResult != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 73), adLogInfo.loadResult);
        }
        if (adLogInfo.fromType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 154), adLogInfo.fromType);
        }
        if (adLogInfo.loadRound != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 8), adLogInfo.loadRound);
        }
        if (adLogInfo.sceneId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 104), adLogInfo.sceneId);
        }
        if (adLogInfo.feedType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[0], 28), adLogInfo.feedType);
        }
        // extraTag is the last key written, under the same null-or-empty rule as the other
        // strings.
        if (!(adLogInfo.extraTag == null || adLogInfo.extraTag.equals(str))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 160), adLogInfo.extraTag);
        }
        // Returning the object lets toJson pass it straight back to its caller, whether it was
        // supplied or newly made.
        return jSONObject;
    }

    /**
     * Entry point through the JsonConverter interface. The cast means a JsonModel that is not an
     * AdLogInfo fails with ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdLogInfo) jsonModel, jSONObject);
    }

    /**
     * The same cast as parseJson. The result is whatever buildJson returns: the caller's own
     * object when one was given, otherwise a new one.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdLogInfo) jsonModel, jSONObject);
    }
}
