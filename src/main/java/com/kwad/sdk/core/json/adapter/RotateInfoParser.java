/*
 * Reads and writes an AdMatrixInfo.RotateInfo: two strings plus four nested models, a
 * DownloadTexts and RotateDegreeInfo objects for x, y and z. parseJson and toJson cast and
 * delegate to the helpers. The nested models parse themselves through their own parseJson and are
 * written through JsonUtils.putJsonModel, so this class only picks the keys and sets the order.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonConverter {
    /**
     * A null json returns before any field changes, so the nested models are not replaced.
     */
    private static void readFromJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rotateInfo.title = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  154));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},  8));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // Each nested model is created and assigned before it parses. So downloadTexts, x, y and z
        // are all non-null after a read of a non-null json, even when optJSONObject finds no
        // object and passes null.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{},  98)));
        AdMatrixInfo.RotateDegreeInfo xDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x = xDegreeInfo;
        xDegreeInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{},  32)));
        AdMatrixInfo.RotateDegreeInfo yDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y = yDegreeInfo;
        yDegreeInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{},  201)));
        AdMatrixInfo.RotateDegreeInfo zDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z = zDegreeInfo;
        zDegreeInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{},  121)));
    }

    /**
     * Returns the given json, or a new one when it is null. title and subTitle are skipped when
     * null or "", while the four nested models are always handed to putJsonModel.
     */
    private static JSONObject writeToJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = rotateInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  63), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  115), rotateInfo.subTitle);
        }
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{},  163), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{},  60), rotateInfo.x);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{},  82), rotateInfo.y);
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{},  57), rotateInfo.z);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }
}
