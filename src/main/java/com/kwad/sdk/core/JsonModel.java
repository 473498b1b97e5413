/*
 * A model that fills itself from a JSONObject and writes itself back into a new one.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
