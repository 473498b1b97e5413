/*
 * Maps a StatusModel's single integer status field to and from a JSONObject. parseJson and toJson
 * cast the generic JsonModel and hand it to the static readFields and writeFields. The JSON key is
 * not a literal; a decode call produces it at run time.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class StatusAdapter
        implements JsonConverter {

    /**
     * A null object returns at once and leaves the model's status unchanged. Otherwise optInt
     * stores 0 when the key is absent or its value is not numeric.
     */
    private static void readFields(StatusModel statusModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        statusModel.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 27));
    }

    private static JSONObject writeFields(StatusModel statusModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out of the output. Reading that output back still gives 0 through
        // optInt's default, so the value survives the round trip.
        if (statusModel.status != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 248), statusModel.status);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed in.
        readFields((StatusModel) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusModel) jsonModel, jSONObject);
    }
}
