/*
 * Converts a matrix template between a MatrixTemplate model and a JSONObject. The template holds a
 * URL, a version string, a numeric version code and an md5 string. parseJson and toJson cast the
 * generic JsonModel to MatrixTemplate and hand it to a private reader or writer. The reader falls
 * back to "" or 0 for absent keys and maps JSON null strings to "". The writer adds only fields
 * that differ from those defaults. Callers that rely on the version code must treat 0 as unknown,
 * because zero is never written and a missing key reads back as 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class MatrixTemplateSerializer implements JsonConverter {
    private static void readMatrixTemplate(MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null object is ignored, so fields set earlier survive.
            return;
        }
        matrixTemplate.templateUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 77));
        // Without this check a JSON null URL would be kept as the four-letter text "null".
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // The version code is a long, separate from the version string. A missing key gives 0.
        matrixTemplate.templateVersionCode = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 250));
        matrixTemplate.templateMd5 = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject writeMatrixTemplate(MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        // When the caller gives no object, a new empty one receives the fields.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are both treated as unset and produce no key.
        if (!(matrixTemplate.templateUrl == null || matrixTemplate.templateUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 10), matrixTemplate.templateUrl);
        }
        if (!(matrixTemplate.templateVersion == null || matrixTemplate.templateVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 98), matrixTemplate.templateVersion);
        }
        // A version code of 0 is skipped, matching the reader's default for a missing key.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 219), matrixTemplate.templateVersionCode);
        }
        if (!(matrixTemplate.templateMd5 == null || matrixTemplate.templateMd5.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 138), matrixTemplate.templateMd5);
        }
        // The same instance that received the keys is returned, whether passed in or newly
        // created.
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any model that is not a MatrixTemplate fails the cast with ClassCastException.
        readMatrixTemplate((MatrixTemplate) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMatrixTemplate((MatrixTemplate) jsonModel, jsonObject);
    }
}
