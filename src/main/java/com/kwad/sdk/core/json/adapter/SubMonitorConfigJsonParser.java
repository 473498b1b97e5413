/*
 * Converts a SubMonitorConfig, a rule count plus a list of KeyValueModel entries, to and from
 * JSON. Parsing rebuilds the list and lets each KeyValueModel parse its own array element;
 * building writes the count only when non-zero and hands the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.sub.model.KeyValueModel;
import com.kwad.sdk.monitor.sub.model.SubMonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubMonitorConfigJsonParser implements JsonConverter {
    private static void parseFields(SubMonitorConfig model, JSONObject json) {
		if (json == null) {
            return;
        }
        model.ruleCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 88));
        {
            // A fresh list is assigned first, so a missing key yields an empty list instead of
            // null or stale entries.
            model.keyValueList = new ArrayList();
            JSONArray itemArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 36));
            if (itemArray != null) {
                for (int i = 0; i < itemArray.length(); i++) {
                    KeyValueModel object = new KeyValueModel();
                    // Non-object elements arrive here as null from optJSONObject, yet an entry is
                    // still added for each index.
                    object.parseJson(itemArray.optJSONObject(i));
                    model.keyValueList.add(object);
                }
            }
        }
    }

    private static JSONObject buildJson(SubMonitorConfig model, JSONObject json) {
        if (json == null) {
			json = new JSONObject();
		}
        if (model.ruleCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 128), model.ruleCount);
        }
        // The list key is always written, even for an empty list.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 176), model.keyValueList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((SubMonitorConfig) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((SubMonitorConfig) object, jsonObject);
    }
}
