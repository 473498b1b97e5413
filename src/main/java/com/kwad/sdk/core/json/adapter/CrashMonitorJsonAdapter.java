/*
 * Converts an AppMonitorConfig to and from a JSONObject for the generic JsonConverter interface.
 * parseJson and toJson only cast the model and hand off to the two private static helpers. Reading
 * pulls seven string fields by decoded keys and turns a literal "null" into an empty string.
 * Writing puts only the non-empty fields into the target object. Read keys and write keys come
 * from separate decode calls, so each direction's key is set on its own.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class  CrashMonitorJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AppMonitorConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Returns the object passed in with the fields added to it, or a new object when the
        // argument was null.
        return writeFields((AppMonitorConfig) jsonModel, jsonObject);
    }

    private static void parseFields(AppMonitorConfig obj, JSONObject jsonObject) {
        // A null source leaves every field of obj as it was rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string for a missing key and converts non-string values to
        // text, e.g. the number 5 becomes "5". The check that follows maps the text "null" to an
        // empty string, whether it was sent as text or produced from a JSON null.
        obj.appId = jsonObject.optString(Base64DecryptKt.decrypt(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(obj.appId)) {
            obj.appId = "";
        }
        // Every string field follows the same pattern and is always overwritten, so a key absent
        // from the source clears any earlier value to an empty string.
        obj.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(obj.appName)) {
            obj.appName = "";
        }
        obj.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(obj.appVersion)) {
            obj.appVersion = "";
        }
        obj.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(obj.sdkVersion)) {
            obj.sdkVersion = "";
        }
        obj.packageName = jsonObject.optString(Base64DecryptKt.decrypt(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(obj.packageName)) {
            obj.packageName = "";
        }
        obj.buildId = jsonObject.optString(Base64DecryptKt.decrypt(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(obj.buildId)) {
            obj.buildId = "";
        }
        obj.channel = jsonObject.optString(Base64DecryptKt.decrypt(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(obj.channel)) {
            obj.channel = "";
        }
    }

    private static JSONObject writeFields(AppMonitorConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String appId = obj.appId;
        // Null and empty strings are skipped, so a field that was parsed from a missing key or a
        // null value produces no entry at all rather than an empty one.
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 62), obj.appId);
        }
        String appName = obj.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 169), obj.appName);
        }
        String appVersion = obj.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 218), obj.appVersion);
        }
        String sdkVersion = obj.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 21), obj.sdkVersion);
        }
        String packageName = obj.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 157), obj.packageName);
        }
        String buildId = obj.buildId;
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 231), obj.buildId);
        }
        String channel = obj.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 163), obj.channel);
        }
        return jsonObject;
    }
}
