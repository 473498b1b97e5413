/*
 * Reads and writes the single text field of a TextFieldModel. The generic JsonConverter entry
 * points cast the model and call the two static helpers. The key comes from a decode call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.TextFieldHandler.TextFieldModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.DecryptUtil;

import org.json.JSONObject;

public final class TextFieldAdapter
        implements JsonConverter {

    private static void readFields(TextFieldModel textFieldModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key. For a JSON null it returns the string "null",
        // which equals JSONObject.NULL.toString(), so the next check maps it to "". A real text of
        // "null" is emptied the same way.
        textFieldModel.text = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(textFieldModel.text)) {
            textFieldModel.text = "";
        }
    }

    private static JSONObject writeFields(TextFieldModel textFieldModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty text are both skipped, so a model read from an object without the key
        // writes nothing back.
        if (textFieldModel.text != null && !textFieldModel.text.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 195), textFieldModel.text);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TextFieldModel) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TextFieldModel) jsonModel, jSONObject);
    }
}
