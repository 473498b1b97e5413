/*
 * Reads and writes the single text field of an ExposeTagInfo through a JSONObject. parseJson and
 * toJson cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonConverter {
    private static void fillFromJson(AdStyleInfo.ExposeTagInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.text = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 53));
        // Both a JSON null, which optString returns as "null", and a literal "null" become "".
        if (JSONObject.NULL.toString().equals(obj.text)) {
            obj.text = "";
        }
    }

    private static JSONObject fillToJson(AdStyleInfo.ExposeTagInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty or null text writes no key. Reading that output gives "" back, the same value
        // the field held.
        String text = obj.text;
        if (text != null && !text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 186), obj.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdStyleInfo.ExposeTagInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdStyleInfo.ExposeTagInfo) jsonModel, json);
    }
}
