/*
 * parseJson fills this object in place: each public instance field whose key is present is
 * converted by its declared type, and nested models and model lists are built through parseModel,
 * which recurses into their own parseJson. afterParseJson then runs last. toJson walks the same
 * public fields the other way through JsonUtils.putValue, then lets afterToJson amend the result.
 * Fields whose key is absent keep what their initializers or earlier calls left.
 */
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SDK's JSON models: a model that writes no adapter of its own is read and written
 * through its public fields of plain types, models and lists, keyed by field name; the hooks run
 * after either way.
 */
public abstract class BaseJsonModel implements JsonModel {

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null object changes nothing and skips afterParseJson too; parseModel passes null here
        // when a key holds a non-object, which therefore yields a fresh default model.
        if (json == null) {
            return;
        }
        for (Field field : getClass().getFields()) {
            // Final fields are never written, and an absent key leaves the field as it was.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !json.has(field.getName())) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                String key = field.getName();
                if (type == int.class) {
                    // optInt keeps the whole part of a number and parses numeric strings, so 3.9
                    // or "3" gives 3; any other value gives 0.
                    field.setInt(this, json.optInt(key));
                } else if (type == long.class) {
                    field.setLong(this, json.optLong(key));
                } else if (type == boolean.class) {
                    field.setBoolean(this, json.optBoolean(key));
                } else if (type == double.class || type == float.class) {
                    field.set(this, type == float.class ? (Object) (float) json.optDouble(key) : (Object) json.optDouble(key));
                } else if (type == String.class) {
                    // An explicit JSON null keeps the current string; any other value is turned
                    // into text, so 42 becomes "42".
                    field.set(this, json.isNull(key) ? field.get(this) : json.optString(key));
                } else if (JsonModel.class.isAssignableFrom(type)) {
                    field.set(this, parseModel(type, json.optJSONObject(key)));
                } else if (type == List.class && field.getGenericType() instanceof ParameterizedType) {
                    Type item = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    JSONArray array = json.optJSONArray(key);
                    List<Object> list = new ArrayList<>();
                    // A non-array value yields an empty list. Model elements that are not objects
                    // become default models, and other elements are stored as JSONArray.opt
                    // returns them.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        boolean isModel = item instanceof Class && JsonModel.class.isAssignableFrom((Class<?>) item);
                        list.add(isModel ? parseModel((Class<?>) item, array.optJSONObject(i)) : array.opt(i));
                    }
                    field.set(this, list);
                }
            } catch (ReflectiveOperationException e) {
                // A failure on one field is logged and the loop moves on, leaving that field
                // unchanged.
                Log2.printStackTraceOnly(e);
            }
        }
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Field field : getClass().getFields()) {
            Class<?> type = field.getType();
            // Unlike parseJson this does not skip final fields. It passes over reference types
            // other than String, JsonModel and List, such as JSONArray and JSONObject.
            if (Modifier.isStatic(field.getModifiers()) || !(type.isPrimitive() || type == String.class
                    || JsonModel.class.isAssignableFrom(type) || type == List.class)) {
                continue;
            }
            try {
                JsonUtils.putValue(json, field.getName(), field.get(this));
            } catch (IllegalAccessException e) {
                Log2.printStackTraceOnly(e);
            }
        }
        afterToJson(json);
        return json;
    }

    private static JsonModel parseModel(Class<?> type, JSONObject json) throws ReflectiveOperationException {
        // Requires a no-arg constructor; setAccessible lets a private one work.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        JsonModel model = (JsonModel) constructor.newInstance();
        model.parseJson(json);
        return model;
    }
}
