/*
 * Converts a crash record between the fields of a CrashInfo and a JSONObject, in both directions,
 * as one JsonConverter. parseJson and toJson only cast the model and hand it to the two private
 * static helpers, which hold all the field mapping. Reading fills two int fields and seven string
 * fields, using defaults for absent keys. Writing copies back only the fields that differ from
 * those defaults, so parsing an empty object and then writing it adds no keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonConverter {
    /**
     * Mutates obj in place. A null json returns at once and leaves every field as it was. A
     * non-null json overwrites all nine fields, using 0 or "" when a key is absent, since optInt
     * and optString fall back to those values.
     */
    private static void fillFromJson(com.kwad.sdk.crash.model.CrashInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.errorType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 76));
        obj.errorMessage = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 99));
        // optString turns a JSON null into the text "null", which is also what
        // JSONObject.NULL.toString() gives. This check maps that text, and a literal "null"
        // string, to "" so callers see one empty value. The same check follows every string field
        // below.
        if (JSONObject.NULL.toString().equals(obj.errorMessage)) {
            obj.errorMessage = "";
        }
        obj.errorStack = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(obj.errorStack)) {
            obj.errorStack = "";
        }
        obj.sdkType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 33));
        obj.processName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(obj.processName)) {
            obj.processName = "";
        }
        obj.packageName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(obj.packageName)) {
            obj.packageName = "";
        }
        obj.version = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(obj.version)) {
            obj.version = "";
        }
        obj.deviceModel = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(obj.deviceModel)) {
            obj.deviceModel = "";
        }
        obj.osVersion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(obj.osVersion)) {
            obj.osVersion = "";
        }
    }

    /**
     * Writes into the given json, or into a new one when it is null, and returns that same object.
     * A field that is 0, null or empty is skipped, so it leaves any key already in json untouched
     * rather than clearing it.
     */
    private static JSONObject fillToJson(com.kwad.sdk.crash.model.CrashInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.errorType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 162), obj.errorType);
        }
        String errorMessage = obj.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 180), obj.errorMessage);
        }
        String errorStack = obj.errorStack;
        if (errorStack != null && !errorStack.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 238), obj.errorStack);
        }
        if (obj.sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 132), obj.sdkType);
        }
        String processName = obj.processName;
        if (processName != null && !processName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 252), obj.processName);
        }
        String packageName = obj.packageName;
        if (packageName != null && !packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 79), obj.packageName);
        }
        String version = obj.version;
        if (version != null && !version.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 88), obj.version);
        }
        String deviceModel = obj.deviceModel;
        if (deviceModel != null && !deviceModel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 46), obj.deviceModel);
        }
        String osVersion = obj.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 228), obj.osVersion);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast assumes the model is a CrashInfo; any other JsonModel throws ClassCastException
        // here, and the same holds for toJson.
        fillFromJson((com.kwad.sdk.crash.model.CrashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((com.kwad.sdk.crash.model.CrashInfo) jsonModel, json);
    }
}
