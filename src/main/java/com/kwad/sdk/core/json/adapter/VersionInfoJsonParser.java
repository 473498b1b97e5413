/*
 * Maps a SdkVersionChecker.CheckResult2, an int and two strings, to and from a JSONObject using
 * keys decoded at run time. parseJson fills the fields only when json is non-null. toJson writes
 * into the passed object or a new one, skipping a zero int and null or empty strings.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.sdkcheck.SdkVersionChecker;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class VersionInfoJsonParser implements JsonConverter {
    private static void parseVersionInfo(SdkVersionChecker.CheckResult2 info, JSONObject json) {
        if (json != null) {
            // An absent or non-numeric value gives 0, which is the same value toJson treats as not
            // worth writing.
            info.markerExists = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 86));
            info.sdkVersion = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 254));
            // Converts the "null" text that optString returns for a JSON null into "".
            if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
                info.sdkVersion = "";
            }

            info.appId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 160));
            if (JSONObject.NULL.toString().equals(info.appId)) {
                info.appId = "";
            }
        }
    }

    /**
     * A null json yields a new object; otherwise the caller's object is filled and returned.
     */
    private static JSONObject buildVersionInfoJson(SdkVersionChecker.CheckResult2 info, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        if (info.markerExists != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 229), info.markerExists);
        }

        String sdkVersion = info.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 202), info.sdkVersion);
        }

        String appId = info.appId;
        if (appId != null && !appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 185), info.appId);
        }

        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseVersionInfo((SdkVersionChecker.CheckResult2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a CheckResult2.
        return buildVersionInfoJson((SdkVersionChecker.CheckResult2) model, json);
    }
}
