/*
 * Converts an ApkInfo model to and from a JSONObject, with parseJson and toJson only casting the
 * model and handing off to parseFields and writeFields. Reading fills six string fields, two ints
 * and one boolean with org.json opt getters, so absent keys leave "", 0 or false instead of
 * throwing. Writing skips each field still at such a default, so an object parsed from sparse JSON
 * writes back only the keys that carried values. Each key name comes from a decoder call at run
 * time rather than a literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdPackageInfoParser implements JsonConverter {
    
    /**
     * Returns without touching obj when json is null; otherwise it overwrites every mapped field,
     * including those whose keys are absent.
     */
    private static void parseFields(com.kwad.sdk.apkinfo.ApkInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.packageName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},173));
        // A key holding JSON null comes back from optString as the text "null", and this compare
        // turns it into "" so callers see one kind of empty value; each string read below repeats
        // the check.
        if (JSONObject.NULL.toString().equals(obj.packageName)) {
            obj.packageName = "";
        }
        obj.signature = json.optString(NativeStringDecoder.decodeString(new byte[]{},235));
        if (JSONObject.NULL.toString().equals(obj.signature)) {
            obj.signature = "";
        }
        obj.cacheKey = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},62));
        if (JSONObject.NULL.toString().equals(obj.cacheKey)) {
            obj.cacheKey = "";
        }
        obj.packageUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},124));
        if (JSONObject.NULL.toString().equals(obj.packageUrl)) {
            obj.packageUrl = "";
        }
        obj.version = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},217));
        if (JSONObject.NULL.toString().equals(obj.version)) {
            obj.version = "";
        }
        obj.apkMd5 = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},42));
        if (JSONObject.NULL.toString().equals(obj.apkMd5)) {
            obj.apkMd5 = "";
        }
        // optInt yields 0 for a missing key, so 0 doubles as "not set", which is why writeFields
        // drops zero.
        obj.loadType = json.optInt(NativeStringDecoder.decodeString(new byte[]{},209));
        obj.packageType = json.optInt(NativeStringDecoder.decodeString(new byte[]{},160));
        obj.resumeSupported = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{},101));
    }

    /**
     * Adds to the caller's object when one is given, so a single JSONObject can collect fields; a
     * null json gets a fresh object. Empty strings, zero ints and false are left out, so they
     * never overwrite keys already present in a passed object.
     */
    private static JSONObject writeFields(com.kwad.sdk.apkinfo.ApkInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.packageName != null && !obj.packageName.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},128), obj.packageName);
        }
        if (obj.signature != null && !obj.signature.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},106), obj.signature);
        }
        if (obj.cacheKey != null && !obj.cacheKey.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},92), obj.cacheKey);
        }
        if (obj.packageUrl != null && !obj.packageUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},137), obj.packageUrl);
        }
        if (obj.version != null && !obj.version.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},172), obj.version);
        }
        if (obj.apkMd5 != null && !obj.apkMd5.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},171), obj.apkMd5);
        }
        if (obj.loadType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},135), obj.loadType);
        }
        if (obj.packageType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},4), obj.packageType);
        }
        // Only true is written, because false is what optBoolean returns for a missing key, so
        // leaving it out reads back the same.
        if (obj.resumeSupported) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},43), obj.resumeSupported);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.sdk.apkinfo.ApkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.apkinfo.ApkInfo) jsonModel, jSONObject);
    }
}
