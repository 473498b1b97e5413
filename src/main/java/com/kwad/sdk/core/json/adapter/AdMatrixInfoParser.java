/*
 * Converts an AdMatrixInfo to and from a JSONObject made of two nested models, Styles and
 * AdDataV2, plus a list of MatrixTag entries. Each nested value is parsed or written by its own
 * model class, so this converter only routes sub-objects and array elements. parseJson and toJson
 * cast the model and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser implements JsonConverter {

    private static void parseMatrixInfo(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // styles and adDataV2 are replaced with fresh instances on every parse, even when their
        // sub-object is absent; in that case optJSONObject yields null and that null is what each
        // parseJson receives.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 212)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 82)));
        // The tag list is rebuilt from scratch, one MatrixTag per array index. A missing array
        // leaves it empty, and a non-object element passes null to MatrixTag.parseJson.
        adMatrixInfo.tag = new ArrayList();
        JSONArray array = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 223));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                matrixTag.parseJson(array.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    /**
     * All three values are handed to JsonUtils unconditionally, so how a null model or an empty
     * list is written depends on putJsonModel and putValue.
     */
    private static JSONObject buildMatrixInfoJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 128), adMatrixInfo.styles);
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 139), adMatrixInfo.adDataV2);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 80), adMatrixInfo.tag);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMatrixInfo((AdMatrixInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMatrixInfoJson((AdMatrixInfo) jsonModel, json);
    }
}
