/*
 * Converts an AppDeviceInfo model to and from a JSONObject for the JsonConverter interface, with
 * parseJson and toJson only casting the model and forwarding to two static helpers. Each JSON key
 * comes from one of two decoding calls at run time instead of a literal. Reading fills every
 * string and int field from the object and maps missing or null strings to empty. Writing emits
 * only strings that are non-empty and ints that are non-zero, so default values travel as absent
 * keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DeviceInfoHandler.AppDeviceInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * Holds no fields and both helpers are static, so one instance can serve any number of models.
 */
public final class AppDeviceInfoParser implements JsonConverter {

    /**
     * Fills appInfo in place. A null jsonObject returns early and leaves every field at its
     * previous value. With a non-null object, every field is overwritten even when its key is
     * missing, using "" for strings and 0 for ints.
     */
    private static void parseAppDeviceInfo(AppDeviceInfo appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optString yields "" for a missing key, and for a JSON null it yields the text form of
        // JSONObject.NULL, which the check below turns into "". A stored string equal to that text
        // is therefore also read as "".
        appInfo.sdkVersion = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number. For
        // example, an absent key leaves sdkVersionCode at 0, which toJson later omits.
        appInfo.sdkVersionCode = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
        appInfo.osName = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(appInfo.osName)) {
            appInfo.osName = "";
        }
        appInfo.osType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 225));
        appInfo.sdkType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 155));
        appInfo.appVersion = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.packageName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
        appInfo.platform = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(appInfo.platform)) {
            appInfo.platform = "";
        }
        appInfo.model = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.brand = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(appInfo.brand)) {
            appInfo.brand = "";
        }
        appInfo.screenWidth = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 153));
        appInfo.language = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        // Each read is independent of the others, so the order of these assignments has no effect
        // on the result.
        appInfo.screenHeight = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 225));
        appInfo.deviceId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        appInfo.imei = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(appInfo.imei)) {
            appInfo.imei = "";
        }
        // Memory and storage sizes go through optInt like the other numbers and share its 0
        // default for missing or non-numeric values.
        appInfo.totalMemory = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 119));
        appInfo.availableMemory = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 112));
        appInfo.totalStorage = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 220));
        appInfo.availableStorage = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 19));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one. Each field is
     * guarded: strings must be non-null and non-empty, and ints must be non-zero. For example,
     * with osType 0 and osName "" neither key is written, and parsing the result back yields 0 and
     * "" again.
     */
    private static JSONObject buildAppDeviceJson(AppDeviceInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check runs before equals, so an unset string is skipped instead of throwing
        // NullPointerException.
        if (appInfo.sdkVersion != null && !appInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 108), appInfo.sdkVersion);
        }
        // A value of 0 is never written, so the receiver sees an absent key whether the field was
        // unset or actually 0.
        if (appInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 101), appInfo.sdkVersionCode);
        }
        if (appInfo.osName != null && !appInfo.osName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 102), appInfo.osName);
        }
        if (appInfo.osType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 215), appInfo.osType);
        }
        if (appInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 196), appInfo.sdkType);
        }
        if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 22), appInfo.appVersion);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 178), appInfo.appName);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 222), appInfo.appId);
        }
        if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 142), appInfo.packageName);
        }
        if (appInfo.platform != null && !appInfo.platform.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 163), appInfo.platform);
        }
        if (appInfo.model != null && !appInfo.model.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 144), appInfo.model);
        }
        if (appInfo.brand != null && !appInfo.brand.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 252), appInfo.brand);
        }
        if (appInfo.screenWidth != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 152), appInfo.screenWidth);
        }
        if (appInfo.language != null && !appInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 120), appInfo.language);
        }
        if (appInfo.screenHeight != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 16), appInfo.screenHeight);
        }
        if (appInfo.deviceId != null && !appInfo.deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 190), appInfo.deviceId);
        }
        if (appInfo.imei != null && !appInfo.imei.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 127), appInfo.imei);
        }
        if (appInfo.totalMemory != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 233), appInfo.totalMemory);
        }
        if (appInfo.availableMemory != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 234), appInfo.availableMemory);
        }
        if (appInfo.totalStorage != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 251), appInfo.totalStorage);
        }
        if (appInfo.availableStorage != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 201), appInfo.availableStorage);
        }
        // Returns the same instance that was filled, which is the caller's object whenever one was
        // passed in.
        return json;
    }

    /**
     * Casts to AppDeviceInfo, so passing any other JsonModel throws ClassCastException before any
     * field is read.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseAppDeviceInfo((AppDeviceInfo) object, jsonObject);
    }

    /**
     * Uses the same cast for output and returns whatever object the helper filled.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildAppDeviceJson((AppDeviceInfo) object, json);
    }
}
