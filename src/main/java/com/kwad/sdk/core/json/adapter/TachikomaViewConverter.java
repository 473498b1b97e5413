/*
 * Converts the single height field of a view-info model to and from a JSONObject; parseJson and
 * toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaViewConverter implements JsonConverter {

    private static void readFromJson(TachikomaViewInfo viewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0; a null object leaves height unchanged.
        viewInfo.height = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 154));
    }

    private static JSONObject writeToJson(TachikomaViewInfo viewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int height = viewInfo.height;
        // A height of 0 is not written, and the reader's 0 default restores it.
        if (height != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 84), height);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((TachikomaViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TachikomaViewInfo) jsonModel, jSONObject);
    }
}
