/*
 * Converts the state int of VisibilityParams to and from JSON. parseJson and toJson cast the model
 * and forward to static helpers, which obtain their keys from Base64DecryptKt.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.bridge.PageVisibilityHandler.VisibilityParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonConverter {

    private static void parseTachikomaInfo(VisibilityParams visibilityParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // state becomes 0 when the key is missing or not numeric. A null object leaves it
        // unchanged.
        visibilityParams.state = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 186));
    }

    private static JSONObject buildTachikomaJson(VisibilityParams visibilityParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A state of 0 is left out, so the receiving side cannot tell it apart from an absent key.
        if (visibilityParams.state != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 245), visibilityParams.state);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseTachikomaInfo((VisibilityParams) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        // Returns the passed object when it is non-null, otherwise the new one created by the
        // helper.
        return buildTachikomaJson((VisibilityParams) object, json);
    }
}
