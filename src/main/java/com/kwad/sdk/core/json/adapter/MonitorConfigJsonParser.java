/*
 * Converts a MonitorConfig between its fields and a JSONObject: a long switch value, a list of URL
 * strings, a list of MonitorRule objects, a byte count, a sample rate and a list of HookInfos.
 * parseFields reads scalars with the org.json opt getters and rebuilds each list, letting every
 * nested element parse itself. buildJson writes scalars only when non-zero and always writes all
 * three lists through JsonUtils.putValue. The public JsonConverter methods just cast and forward.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.MonitorConfig;
import com.kwad.sdk.monitor.hook.HookInfos;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorConfigJsonParser implements JsonConverter {
    private static void parseFields(MonitorConfig model, JSONObject json) {
		if (json == null) {
            return;
        }
        model.funcSwitch = json.optLong(StringDecoder.decodeString(new byte[]{}, 57));
        {
            // The list is replaced before the array is looked up, so a missing or non-array value
            // leaves an empty list, not the previous contents or null.
            model.urlList = new ArrayList();
            JSONArray itemArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 226));
            if (itemArray != null) {
                for (int i = 0; i < itemArray.length(); i++) {
                    // Each element is cast to String, so the array is expected to hold only
                    // strings; a number or nested object makes the cast throw ClassCastException.
                    model.urlList.add((String) itemArray.opt(i));
                }
            }
        }
        {
            model.ruleList = new ArrayList();
            JSONArray itemArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 64));
            if (itemArray != null) {
                for (int i = 0; i < itemArray.length(); i++) {
                    MonitorConfig.MonitorRule object = new MonitorConfig.MonitorRule();
                    // optJSONObject yields null for an element that is not an object, and that
                    // null is what the new rule's parseJson receives; a rule is added either way,
                    // so the list size equals the array length.
                    object.parseJson(itemArray.optJSONObject(i));
                    model.ruleList.add(object);
                }
            }
        }
        model.byteCount = json.optLong(StringDecoder.decodeString(new byte[]{}, 71));
        // optDouble returns NaN, not 0, when the key is missing or not numeric.
        model.sampleRate = json.optDouble(Base64DecryptKt.decryptBase64(new byte[]{}, 146));
        {
            model.hookInfoList = new ArrayList();
            JSONArray itemArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 135));
            if (itemArray != null) {
                for (int i = 0; i < itemArray.length(); i++) {
                    HookInfos object = new HookInfos();
                    object.parseJson(itemArray.optJSONObject(i));
                    model.hookInfoList.add(object);
                }
            }
        }
    }

    private static JSONObject buildJson(MonitorConfig model, JSONObject json) {
        if (json == null) {
			json = new JSONObject();
		}
        if (model.funcSwitch != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 13), model.funcSwitch);
        }
        // Lists are written without an emptiness check, so an empty list still produces its key.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 11), model.urlList);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 47), model.ruleList);
        if (model.byteCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 15), model.byteCount);
        }
        // A NaN sampleRate compares unequal to 0, so it passes this check and reaches putValue.
        if (model.sampleRate != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 30), model.sampleRate);
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 190), model.hookInfoList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((MonitorConfig) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((MonitorConfig) object, jsonObject);
    }
}
