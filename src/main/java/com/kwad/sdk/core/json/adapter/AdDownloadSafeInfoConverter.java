/*
 * Fills an AdInfo.DownloadSafeInfo from a JSONObject and writes one back out. The JsonConverter
 * entry points at the bottom cast the model and hand off to two private static helpers, which do
 * all the work. Every JSON key is computed at run time by a StringDecoder or Base64DecryptKt call
 * rather than written as a literal. Parsing overwrites every listed field. Serialising writes only
 * values that differ from their defaults, with a few exceptions noted below.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdDownloadSafeInfoConverter implements JsonConverter {
    /**
     * Reads each field with the org.json opt* getters, so a missing or wrongly typed key never
     * throws. Instead, the field is reset to that getter's default: an empty string, 0, false, or
     * the stated fallback.
     */
    private static void parseSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        // A null object leaves the model's current values unchanged; any non-null object replaces
        // them all, even with defaults.
        if (json == null) {
            return;
        }
        // A JSON null read as a string is stored as an empty string.
        downloadSafeInfo.permissionInfo = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 255));
        // optString turns a JSON null into the text "null", so this check is what maps it to "". A
        // real string value "null" is also cleared, since the two cannot be told apart here.
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = json.optString(StringDecoder.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = json.optString(StringDecoder.decodeString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number.
        downloadSafeInfo.packageSize = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 224));
        downloadSafeInfo.appVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = json.optString(StringDecoder.decodeString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // Both window-pop switches default to false when the key is absent or not a boolean.
        downloadSafeInfo.secWindowPopNoWifiSwitch = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 191));
        downloadSafeInfo.secWindowPopSwitch = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 54));
        // Unlike the switches above, this flag has an explicit fallback. new Boolean(String) is
        // true only when the decoded text equals "true" ignoring case, and false for anything
        // else, including null.
        downloadSafeInfo.downloadPauseEnable = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 68), new Boolean(Base64DecryptKt.decryptBase64(new byte[]{}, 71)).booleanValue());
        downloadSafeInfo.windowPopUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        downloadSafeInfo.webPageTipbarSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 198), new Boolean(Base64DecryptKt.decryptBase64(new byte[]{}, 249)).booleanValue());
        downloadSafeInfo.webPageTipbarText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo is made on every parse, replacing any earlier one. It is given
        // whatever optJSONObject returns, which is null when the key is missing or does not hold
        // an object.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 210)));
        downloadSafeInfo.recordNumber = json.optString(StringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Writes into the caller's object when one is passed, so keys already in it stay unless
     * overwritten here, and a skipped field leaves any earlier value under its key in place.
     */
    private static JSONObject toJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String permissionInfo = downloadSafeInfo.permissionInfo;
        // Null and empty strings are left out, so a field parsed from a missing key (read as "")
        // produces no key here. Every string field below follows the same rule.
        if (permissionInfo != null && !permissionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 181), downloadSafeInfo.permissionInfo);
        }
        String appName = downloadSafeInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 44), downloadSafeInfo.appName);
        }
        String corporationName = downloadSafeInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 125), downloadSafeInfo.corporationName);
        }
        // A size of 0 is omitted; a missing key reads back as 0 through optLong anyway.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 101), downloadSafeInfo.packageSize);
        }
        String appVersion = downloadSafeInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 249), downloadSafeInfo.appVersion);
        }
        String appPrivacyUrl = downloadSafeInfo.appPrivacyUrl;
        if (appPrivacyUrl != null && !appPrivacyUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 149), downloadSafeInfo.appPrivacyUrl);
        }
        String appPermissionInfoUrl = downloadSafeInfo.appPermissionInfoUrl;
        if (appPermissionInfoUrl != null && !appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 51), downloadSafeInfo.appPermissionInfoUrl);
        }
        String introductionInfo = downloadSafeInfo.introductionInfo;
        if (introductionInfo != null && !introductionInfo.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 247), downloadSafeInfo.introductionInfo);
        }
        String introductionInfoUrl = downloadSafeInfo.introductionInfoUrl;
        if (introductionInfoUrl != null && !introductionInfoUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 104), downloadSafeInfo.introductionInfoUrl);
        }
        // False switches are left out. Only true is ever written for these two.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 219), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 193), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written unconditionally, false included. Otherwise, a false value would be replaced by
        // the non-false fallback used when parsing.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 71), downloadSafeInfo.downloadPauseEnable);
        String windowPopUrl = downloadSafeInfo.windowPopUrl;
        if (windowPopUrl != null && !windowPopUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 79), downloadSafeInfo.windowPopUrl);
        }
        // Like the pause flag, this switch is always written, whatever its value.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 127), downloadSafeInfo.webPageTipbarSwitch);
        String webPageTipbarText = downloadSafeInfo.webPageTipbarText;
        if (webPageTipbarText != null && !webPageTipbarText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 168), downloadSafeInfo.webPageTipbarText);
        }
        String autoDownloadUrl = downloadSafeInfo.autoDownloadUrl;
        if (autoDownloadUrl != null && !autoDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 52), downloadSafeInfo.autoDownloadUrl);
        }
        // The compliance model is handed to putModel unconditionally; no null check is made here.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 226), downloadSafeInfo.complianceInfo);
        String recordNumber = downloadSafeInfo.recordNumber;
        if (recordNumber != null && !recordNumber.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 120), downloadSafeInfo.recordNumber);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a DownloadSafeInfo.
        parseSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Same cast as parseJson; the call resolves to the private overload because of the
        // narrower parameter type.
        return toJson((AdInfo.DownloadSafeInfo) jsonModel, json);
    }
}
