/*
 * Serialises a WebCloseStatus, made of a boolean interactSuccess and an int closeType, to and from
 * JSON. The two interface methods cast the model and call the static read and write helpers. Key
 * names are obtained from decode calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.DecryptUtil;

import org.json.JSONObject;

public final class WebCloseStatusAdapter
        implements JsonConverter {

    private static void readFields(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives false here and 0 for closeType. A null object leaves both fields as
        // they were.
        webCloseStatus.interactSuccess = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 172));
        webCloseStatus.closeType = jSONObject.optInt(DecryptUtil.decryptBase64(new byte[]{}, 104));
    }

    private static JSONObject writeFields(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Default values are not emitted. With interactSuccess true and closeType 0, the result
        // holds a single entry.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 244), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 94), webCloseStatus.closeType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing another model type throws ClassCastException at this cast.
        readFields((WebCloseStatus) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebCloseStatus) jsonModel, jSONObject);
    }
}
