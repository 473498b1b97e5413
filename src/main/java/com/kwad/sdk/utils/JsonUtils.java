package com.kwad.sdk.utils;

import com.kwad.sdk.core.ConfigSupplier;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public final class JsonUtils {

    /** Puts a value under a key: a model as its JSON, a collection as an array of its values. */
    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException e) {
            // a non-finite number has no JSON form: the key is left out
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putValue(json, key, model);
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        putValue(json, key, model);
    }

    /** Reads JSON text into the supplier's new model; null where the text is empty or no JSON. */
    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> T parseJson(String json, ConfigSupplier<?> supplier) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            T model = (T) supplier.createInstance();
            model.parseJson(new JSONObject(json));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
