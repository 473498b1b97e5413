/*
 * Reads and writes the enabled flag and integer type of TachikomaFlags as JSON. parseJson and
 * toJson cast the generic model and forward it to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlags;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaFlagsJsonHelper implements JsonConverter {
    /**
     * Without an object the flags keep their current values; otherwise absent keys give enabled
     * false and type 0.
     */
    private static void parseTachikomaFlags(TachikomaFlags tachikomaFlags, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tachikomaFlags.enabled = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 137));
        tachikomaFlags.type = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 119));
    }

    /**
     * Writes into the supplied object or a new one. enabled appears only when true and type only
     * when non-zero, so enabled false with type 0 returns the object with nothing added.
     */
    private static JSONObject toTachikomaFlagsJson(TachikomaFlags tachikomaFlags, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaFlags.enabled) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 110), tachikomaFlags.enabled);
        }
        int type = tachikomaFlags.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 235), type);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a TachikomaFlags.
        parseTachikomaFlags((TachikomaFlags) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTachikomaFlagsJson((TachikomaFlags) jsonModel, jsonObject);
    }
}
