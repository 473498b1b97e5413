/*
 * Serialises a URLPackage's int page and string identity to and from a JSONObject. The
 * JsonConverter overrides cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class URLPackageJsonParser implements JsonConverter {
    /**
     * A null JSON leaves the package unchanged. A missing page reads as 0 and a missing identity
     * as an empty string.
     */
    private static void parseFields(URLPackage uRLPackage, JSONObject json) {
        if (json == null) {
            return;
        }
        uRLPackage.page = json.optInt(StringDecoder.decodeString(new byte[]{}, 4));
        String jsonSource = Base64DecryptKt.decryptBase64(new byte[]{}, 156);
        uRLPackage.identity = json.optString(jsonSource);
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(uRLPackage.identity)) uRLPackage.identity = "";
    }

    /**
     * Writes page only when it is non-zero, and identity only when it is non-null and non-empty.
     * An identity parsed from a JSON null was turned into an empty string above, so it is not
     * written back.
     */
    private static JSONObject toJson(URLPackage uRLPackage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (uRLPackage.page != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 231), uRLPackage.page);
        }
        if (uRLPackage.identity != null && !uRLPackage.identity.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 252), uRLPackage.identity);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((URLPackage) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((URLPackage) jsonModel, json);
    }
}
