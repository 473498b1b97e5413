/*
 * Converts a model with one int field to and from a JSONObject. parseJson reads the field with
 * optInt, defaulting to 0, and toJson writes it only when it is nonzero, creating the object if
 * none is given.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonConverter {
    private static void readTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric entry sets value to 0 instead of keeping the previous value.
        tachikomaInfo.value = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 13));
    }

    private static JSONObject writeTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset, so value 0 yields an object with no entry while value 7 yields
        // one.
        if (tachikomaInfo.value != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 46), tachikomaInfo.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readTachikomaInfo((TachikomaInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeTachikomaInfo((TachikomaInfo) jsonModel, jsonObject);
    }
}
