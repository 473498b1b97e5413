package com.kwad.sdk.core;

import org.json.JSONObject;

/** A model's JSON adapter: reads a model's fields from JSON and writes them back. */
public interface JsonConverter {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
