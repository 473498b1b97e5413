/*
 * Converts a holder with a single package-name string to and from a JSONObject; parseJson and
 * toJson cast the model and delegate to the two private helpers, and a model of another type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PackageNameSerializer implements JsonConverter {
    private static void parsePackageName(com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageNameInfo packageNameInfo, JSONObject json) {
        // A null object leaves packageName unchanged.
        if (json == null) {
            return;
        }
        packageNameInfo.packageName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 235));
        // A JSON null read through optString arrives as the text null and is stored as an empty
        // string instead.
        if (JSONObject.NULL.toString().equals(packageNameInfo.packageName)) {
            packageNameInfo.packageName = "";
        }
    }

    private static JSONObject buildPackageJson(com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageNameInfo packageNameInfo, JSONObject json) {
        // With no target a new object is created; otherwise the caller's object is filled in and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty names are omitted, so writing an unset holder yields an object with no
        // keys at all.
        if (packageNameInfo.packageName != null && !packageNameInfo.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 155), packageNameInfo.packageName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel packageNameInfo, JSONObject json) {
        parsePackageName((com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageNameInfo) packageNameInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel packageNameInfo, JSONObject json) {
        return buildPackageJson((com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageNameInfo) packageNameInfo, json);
    }
}
