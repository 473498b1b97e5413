/*
 * Maps the nested slideInfo of a DynamicAdStyleInfo to and from a JSONObject by passing it to
 * SlideInfo's own parseJson. parseJson and toJson cast the model and delegate to the two private
 * helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DynamicAdStyleInfoParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.DynamicAdStyleInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh SlideInfo replaces any existing one whenever json is non-null, even if the key
        // is absent, since optJSONObject then hands null to parseJson.
        obj.slideInfo = new AdMatrixInfo.SlideInfo();
        obj.slideInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 149)));
    }

    private static JSONObject fillToJson(AdMatrixInfo.DynamicAdStyleInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar converters, this call is made with no null or default check on
        // slideInfo.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 22), obj.slideInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, json);
    }
}
