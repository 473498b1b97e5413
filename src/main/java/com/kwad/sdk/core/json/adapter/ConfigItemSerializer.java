/*
 * Converts a resource config entry with two string fields, a key name and a value text, to and
 * from a JSONObject. parseJson and toJson only cast the model and delegate to the private helpers,
 * so a model of another type throws ClassCastException. Reading turns a missing value into an
 * empty string, and writing skips empty ones, so an empty field and an absent key stand for the
 * same thing in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ConfigItemSerializer implements JsonConverter {
    private static void parseConfigItem(com.kwad.sdk.core.config.item.ResourceConfigItem.ConfigEntry configEntry, JSONObject json) {
        // A null object leaves the entry's fields as they were rather than resetting them.
        if (json == null) {
            return;
        }
        configEntry.keyName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 131));
        // optString returns the text null for a JSON null value, and it is turned back into an
        // empty string here; a real string "null" is changed the same way.
        if (JSONObject.NULL.toString().equals(configEntry.keyName)) {
            configEntry.keyName = "";
        }
        configEntry.valueText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(configEntry.valueText)) {
            configEntry.valueText = "";
        }
    }

    private static JSONObject buildConfigItemJson(com.kwad.sdk.core.config.item.ResourceConfigItem.ConfigEntry configEntry, JSONObject json) {
        if (json == null) {
            // With no target a new object is made; otherwise the fields are added into the
            // caller's object, which is also what gets returned.
            json = new JSONObject();
        }
        // Null and empty names are left out of the output.
        if (configEntry.keyName != null && !configEntry.keyName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 121), configEntry.keyName);
        }
        if (configEntry.valueText != null && !configEntry.valueText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 222), configEntry.valueText);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel configEntry, JSONObject json) {
        parseConfigItem((com.kwad.sdk.core.config.item.ResourceConfigItem.ConfigEntry) configEntry, json);
    }

    @Override
    public final JSONObject toJson(JsonModel configEntry, JSONObject json) {
        return buildConfigItemJson((com.kwad.sdk.core.config.item.ResourceConfigItem.ConfigEntry) configEntry, json);
    }
}
