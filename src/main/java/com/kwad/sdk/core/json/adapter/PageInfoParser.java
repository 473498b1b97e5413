/*
 * Carries the single pageType int of a PageInfo between the model and JSON. Reading uses optInt,
 * so an absent key gives 0; writing puts the value only when it is nonzero, so a PageInfo with
 * pageType 0 yields an empty object or leaves a passed object unchanged.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PageInfoParser implements JsonConverter {

    private static void parseFields(PageInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.pageType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},146));
    }

    private static JSONObject writeFields(PageInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and skipped, matching the read default.
        if (obj.pageType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},37), obj.pageType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((PageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PageInfo) jsonModel, jSONObject);
    }
}
