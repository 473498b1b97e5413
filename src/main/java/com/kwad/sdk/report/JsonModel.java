package com.kwad.sdk.report;

import org.json.JSONObject;

/** What the rule engine's records and rules write themselves to JSON by. */
public interface JsonModel {
    JSONObject toJson();
}
