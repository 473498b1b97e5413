/*
 * Converts a DownloadParams model to and from a JSONObject. The public JsonConverter methods cast
 * the model and delegate to two private static helpers. Parsing assigns every listed field from
 * keys computed at run time by decoder calls, using opt* defaults for anything missing.
 * Serialising writes a field only when it is non-null and non-empty, non-zero, or true, so default
 * values produce no keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DownloadParamsConverter implements JsonConverter {
    /**
     * Each getter tolerates missing or mistyped keys: strings fall back to "", numbers to 0, and
     * booleans to false. A parse therefore clears any field whose key is absent.
     */
    private static void parseParams(DownloadParams downloadParams, JSONObject json) {
        // A null object is a no-op; the model keeps its previous field values.
        if (json == null) {
            return;
        }
        // A JSON null read as a string is stored as an empty string.
        downloadParams.mDownloadid = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 134));
        // Undoes optString's "null" text for a JSON null. A real string "null" is emptied too.
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecoder.decodeString(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // A non-numeric or absent size reads as 0, the same value toJson treats as "leave out".
        downloadParams.mAppSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 183));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decodeString(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decodeString(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        // optInt also yields 0 for a missing key. A numeric string such as "7" is coerced to 7.
        downloadParams.mTaskId = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 246));
        downloadParams.filePath = json.optString(StringDecoder.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // Neither flag has an explicit fallback, so a missing key means false.
        downloadParams.requestInstallPermission = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 15));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 99));
        downloadParams.downloadPlace = json.optInt(StringDecoder.decodeString(new byte[]{}, 231));
    }

    /**
     * When the caller supplies an object, fields skipped below do not remove keys already in it.
     * Passing null gets a new empty object.
     */
    private static JSONObject toJson(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String downloadId = downloadParams.mDownloadid;
        // Strings go in only when non-null and non-empty. A model fresh from parsing a document
        // without this key therefore adds nothing.
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 100), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 249), downloadParams.mAppName);
        }
        String pkgName = downloadParams.mPkgname;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 173), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 233), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 225), downloadParams.mVersionCode);
        }
        // Zero is treated as unset: an app size of 0 writes no key, while 1024 is written as a
        // long.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 177), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 178), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 227), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 255), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 110), downloadParams.mShortDesc);
        }
        // A task id of 0 is omitted. Negative ids are still written, because only 0 is checked.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 230), downloadParams.mTaskId);
        }
        String filePath = downloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 12), downloadParams.filePath);
        }
        // Booleans are written only when true, so a false flag leaves no trace in the output.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 216), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 60), downloadParams.downloadEnablePause);
        }
        // Same zero-means-unset rule as the task id.
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 92), downloadParams.downloadPlace);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a DownloadParams.
        parseParams((DownloadParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DownloadParams) jsonModel, json);
    }
}
