package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AppInfoJsonParser2 implements JsonConverter {
    /**
     * Returns early on null JSON, so the model keeps its current values; otherwise each field is
     * assigned, and keys absent from the JSON reset ints to 0, strings to "" and booleans to
     * false.
     */
    private static void readFields(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.type = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 95));
        info.appName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 178));
        // optString gives back a JSON null as the text "null"; this check and each like it below
        // turn that, and a literal "null" string, into "", so string fields are never null after a
        // parse.
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.pkgName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(info.pkgName)) {
            info.pkgName = "";
        }
        info.version = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(info.version)) {
            info.version = "";
        }
        // versionCode and status, like type, read as 0 when the key is missing or its value is not
        // numeric.
        info.versionCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 63));
        info.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 135));
        info.md5 = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(info.md5)) {
            info.md5 = "";
        }
        info.url = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.description = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(info.description)) {
            info.description = "";
        }
        info.icon = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(info.icon)) {
            info.icon = "";
        }
        info.label = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(info.label)) {
            info.label = "";
        }
        info.appId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
        }
        info.extra = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
        }
        // Booleans that are absent or not coercible read as false, the same value writeFields
        // treats as not worth writing.
        info.installed = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 149));
        info.downloading = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 201));
        info.autoOpen = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 32));
    }

    /**
     * Fills the given object, or a new one when json is null, and returns it; a caller's object is
     * changed in place, and entries it already holds stay unless a field below writes the same
     * key.
     */
    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each guard writes a field only when it differs from its read default: non-zero ints,
        // non-null non-empty strings and true booleans. For example, a model with type 0 and
        // appName "x" produces only the appName entry.
        if (info.type != 0) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 224), info.type);
        }
        if (info.appName != null && !info.appName.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 93), info.appName);
        }
        if (info.pkgName != null && !info.pkgName.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 235), info.pkgName);
        }
        if (info.version != null && !info.version.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 137), info.version);
        }
        if (info.versionCode != 0) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 231), info.versionCode);
        }
        if (info.status != 0) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 135), info.status);
        }
        // Strings are compared to "" with equals, so a whitespace-only value such as " " is still
        // written.
        if (info.md5 != null && !info.md5.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 187), info.md5);
        }
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 116), info.url);
        }
        if (info.description != null && !info.description.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 245), info.description);
        }
        if (info.icon != null && !info.icon.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 146), info.icon);
        }
        if (info.label != null && !info.label.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 88), info.label);
        }
        if (info.appId != null && !info.appId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 4), info.appId);
        }
        if (info.extra != null && !info.extra.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 84), info.extra);
        }
        // false is never written; a reader using optBoolean gets false from the missing key
        // anyway.
        if (info.installed) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 38), info.installed);
        }
        if (info.downloading) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 183), info.downloading);
        }
        if (info.autoOpen) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 162), info.autoOpen);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if jsonModel is not an AppInfo, so callers must pass only
     * that model type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) jsonModel, jsonObject);
    }

    /**
     * Returns the object writeFields filled, which is jsonObject itself when one was supplied.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) jsonModel, jsonObject);
    }
}
