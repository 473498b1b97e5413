/*
 * Converts a matrix tag between a MatrixTag model and a JSONObject. The tag holds an integer style
 * id, a string type and a hide flag. parseJson and toJson cast the generic model and delegate to
 * the private reader and writer. The writer omits fields still at their defaults: 0, null or
 * empty, and false.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class MatrixTagSerializer implements JsonConverter {
    private static void readMatrixTag(MatrixTag matrixTag, JSONObject jsonObject) {
        // With no source object the tag's fields keep their prior values.
        if (jsonObject == null) {
            return;
        }
        matrixTag.styleId = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 143));
        matrixTag.type = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 95));
        // The text "null" returned by optString for a JSON null is mapped to an empty type.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean treats a missing key as false. It also reads the strings "true" and "false",
        // ignoring case, as booleans.
        matrixTag.isHide = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 112));
    }

    private static JSONObject writeMatrixTag(MatrixTag matrixTag, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 80), matrixTag.styleId);
        }
        if (!(matrixTag.type == null || matrixTag.type.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 236), matrixTag.type);
        }
        // Only a true flag is written. A false flag leaves no key, and the reader then sees false
        // again.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 75), matrixTag.isHide);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readMatrixTag((MatrixTag) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMatrixTag((MatrixTag) jsonModel, jsonObject);
    }
}
