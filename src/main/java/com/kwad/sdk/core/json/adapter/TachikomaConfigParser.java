/*
 * Converts TachikomaConfig's int value and boolean flag to and from JSON. parseJson and toJson
 * cast the model and forward it to fillFromJson and buildJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaConfigParser implements JsonConverter {
    private static void fillFromJson(TachikomaConfig tachikomaConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // With a non-null object both fields are replaced: value becomes 0 and flag becomes
            // false when their keys are missing or of the wrong kind. A null object keeps both.
            tachikomaConfig.value = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 8));
            tachikomaConfig.flag = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 254));
    }

    private static JSONObject buildJson(TachikomaConfig tachikomaConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Defaults are left out. Value 0 and flag false add nothing, so a config with value 0 and
        // flag true produces a single entry.
        if (tachikomaConfig.value != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 21), tachikomaConfig.value);
        }
        if (tachikomaConfig.flag) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 17), tachikomaConfig.flag);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((TachikomaConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((TachikomaConfig) jsonModel, jsonObject);
    }

}
