/*
 * Converts a SdkVersionChecker.CheckConfig, an int flag plus five name strings, to and from JSON.
 * Reading assigns every field from opt accessors, turning absent keys into 0 or "" and a JSON null
 * into "". Writing fills the caller's object or a new one and omits a zero flag and each null or
 * empty string. Parsing that output therefore restores the same values, except that null strings
 * come back as "". Keys come from two decoder calls, not literals.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.sdkcheck.SdkVersionChecker;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonConverter {
    private static void parsePackageInfo(SdkVersionChecker.CheckConfig config, JSONObject json) {
        if (json != null) {
            // A missing key or a value that cannot be read as a number leaves the flag at 0.
            config.enabled = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 188));
            config.sdkClassName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 65));
            // Each string field repeats this check because optString turns a JSON null into the
            // text "null". A genuine "null" string is emptied as well.
            if (JSONObject.NULL.toString().equals(config.sdkClassName)) {
                config.sdkClassName = "";
            }

            config.markerClassName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 19));
            if (JSONObject.NULL.toString().equals(config.markerClassName)) {
                config.markerClassName = "";
            }

            config.sdkInstanceMethod = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 64));
            if (JSONObject.NULL.toString().equals(config.sdkInstanceMethod)) {
                config.sdkInstanceMethod = "";
            }

            config.versionMethodName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 139));
            if (JSONObject.NULL.toString().equals(config.versionMethodName)) {
                config.versionMethodName = "";
            }

            config.idMethodName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 83));
            if (JSONObject.NULL.toString().equals(config.idMethodName)) {
                config.idMethodName = "";
            }

        }
    }

    /**
     * A non-null json is filled in place and returned, so keys already in it stay alongside the
     * written ones.
     */
    private static JSONObject buildPackageInfoJson(SdkVersionChecker.CheckConfig config, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        // A flag of 0 is not written, and since optInt defaults to 0, a reader gets 0 either way.
        if (config.enabled != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 150), config.enabled);
        }

        String sdkClassName = config.sdkClassName;
        // Null and "" are both treated as absent, so the output never carries an empty name.
        if (sdkClassName != null && !sdkClassName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 14), config.sdkClassName);
        }

        String markerClassName = config.markerClassName;
        if (markerClassName != null && !markerClassName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 29), config.markerClassName);
        }

        String sdkInstanceMethod = config.sdkInstanceMethod;
        if (sdkInstanceMethod != null && !sdkInstanceMethod.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 223), config.sdkInstanceMethod);
        }

        String versionMethodName = config.versionMethodName;
        if (versionMethodName != null && !versionMethodName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 122), config.versionMethodName);
        }

        String idMethodName = config.idMethodName;
        if (idMethodName != null && !idMethodName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 117), config.idMethodName);
        }

        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast means only CheckConfig instances may be passed; any other JsonModel throws
        // ClassCastException.
        parsePackageInfo((SdkVersionChecker.CheckConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildPackageInfoJson((SdkVersionChecker.CheckConfig) model, json);
    }
}
