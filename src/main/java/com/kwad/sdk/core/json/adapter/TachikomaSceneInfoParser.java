/*
 * Converts the single scene int of a TachikomaSceneInfo to and from JSON, reading with optInt and
 * writing the value only when it is nonzero. parseJson and toJson cast the model and delegate, so
 * passing any other JsonModel type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaSceneInfoParser implements JsonConverter {
    
    private static void parseFields(com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives 0.
        obj.scene = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{},225));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, scene 3 adds one key with value 3, while scene 0 returns the passed object
        // as it was, or an empty one.
        if (obj.scene != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},128), obj.scene);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo) jsonModel, jSONObject);
    }
}
