/*
 * Handles the single nested StatusInfo.NativeAdStyleControl of a StatusInfo.NativeAdRequestInfo.
 * Parsing builds a new control and lets it read its own sub-object, and writing hands it to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser implements JsonConverter {
    private static void readFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        // A null object leaves nativeAdStyleControl as it was, possibly null, because the new
        // instance is only made after this check.
        if (jsonObject == null) {
            return;
        }
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[0], 47)));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The passed object is reused if one is given, so this can add the nested entry to a
        // larger request body. Otherwise a fresh object is built and returned.
        JsonUtils.putJsonModel(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 10), nativeAdRequestInfo.nativeAdStyleControl);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }
}
