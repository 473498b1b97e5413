/*
 * Maps SmallAppInfo's integer status and six string fields to and from a JSONObject. readFields
 * overwrites every field, using 0 or an empty string when a key is missing. writeFields adds only
 * fields that differ from those defaults, so default values never appear in the output. parseJson
 * and toJson cast the JsonModel argument and delegate, and another model type throws
 * ClassCastException. Each key comes from a decodeString or decryptBase64 call at its point of
 * use.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class SmallAppInfoParser implements JsonConverter {
    private static void readFields(SmallAppInfo smallAppInfo, JSONObject json) {
        // A null object leaves every field as it was. Otherwise every field below is assigned,
        // even when its key is absent.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number.
        smallAppInfo.status = json.optInt(decryptBase64(new byte[]{}, 154));
        smallAppInfo.url = json.optString(decodeString(new byte[]{}, 210));
        // optString returns "" for a missing key and the text "null" for an explicit JSON null.
        // This check maps the second case to "" as well, so both leave url empty. A real string
        // whose text is "null" is cleared too.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.packageName = json.optString(decodeString(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(smallAppInfo.packageName)) {
            smallAppInfo.packageName = "";
        }
        smallAppInfo.appIcon = json.optString(decryptBase64(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appIcon)) {
            smallAppInfo.appIcon = "";
        }
        smallAppInfo.appDesc = json.optString(decryptBase64(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appDesc)) {
            smallAppInfo.appDesc = "";
        }
        smallAppInfo.appVersion = json.optString(decryptBase64(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appVersion)) {
            smallAppInfo.appVersion = "";
        }
        smallAppInfo.developer = json.optString(decryptBase64(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(smallAppInfo.developer)) {
            smallAppInfo.developer = "";
        }
    }

    private static JSONObject writeFields(SmallAppInfo smallAppInfo, JSONObject json) {
        // The caller's object is reused when given, so keys already in it stay unless a write
        // below replaces them. A new object is created only when null is passed.
        if (json == null) {
            json = new JSONObject();
        }
        int status = smallAppInfo.status;
        // A status of 0 counts as unset and is left out, which matches the 0 that readFields gives
        // for a missing key.
        if (status != 0) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 208), status);
        }
        String url = smallAppInfo.url;
        // Null and empty strings are skipped alike. With this and the five matching checks below,
        // no string field adds a key unless it has text.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 150), smallAppInfo.url);
        }
        String packageName = smallAppInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 122), smallAppInfo.packageName);
        }
        String appIcon = smallAppInfo.appIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 163), smallAppInfo.appIcon);
        }
        String appDesc = smallAppInfo.appDesc;
        if (appDesc != null && !appDesc.equals("")) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 88), smallAppInfo.appDesc);
        }
        String appVersion = smallAppInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 12), smallAppInfo.appVersion);
        }
        String developer = smallAppInfo.developer;
        if (developer != null && !developer.equals("")) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 216), smallAppInfo.developer);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((SmallAppInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((SmallAppInfo) jsonModel, json);
    }
}
