/*
 * Converts a TachikomaParams2 (one int and two booleans) to and from a JSONObject. The
 * JsonConverter methods cast the model and delegate to readFields and writeFields. Each key name
 * comes from a decode call at run time.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.DecryptUtil;

import org.json.JSONObject;

public final class TachikomaParamsAdapter
        implements JsonConverter {

    /**
     * With a null object the model keeps its current values. Missing keys read as 0 for value and
     * false for the booleans, which are the same defaults writeFields leaves out.
     */
    private static void readFields(TachikomaParams2 tachikomaParams2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaParams2.value = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 55));
        tachikomaParams2.enabled = jSONObject.optBoolean(DecryptUtil.decryptBase64(new byte[]{}, 93));
        tachikomaParams2.visible = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 152));
    }

    /**
     * If the caller supplies an object, fields are added to it and that same instance is returned;
     * otherwise a new one is made. Only non-default fields are written. For example, value 5,
     * enabled false and visible true produce two entries.
     */
    private static JSONObject writeFields(TachikomaParams2 tachikomaParams2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaParams2.value != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 141), tachikomaParams2.value);
        }
        if (tachikomaParams2.enabled) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 3), tachikomaParams2.enabled);
        }
        if (tachikomaParams2.visible) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 61), tachikomaParams2.visible);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast fails with ClassCastException for any other JsonModel subtype.
        readFields((TachikomaParams2) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaParams2) jsonModel, jSONObject);
    }
}
