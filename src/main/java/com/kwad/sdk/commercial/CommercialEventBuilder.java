/*
 * Gathers one report's fields into a JSON object through chained setters that each return the same
 * builder. CommercialLogger then reads sampleRate and toJson to decide whether to log the report
 * and what to log.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwai.adclient.kscommerciallogger.model.LogLevel;

import org.json.JSONObject;

/** One report of the commercial logger: its category, sample rate, ad, tags, params and message. */
public final class CommercialEventBuilder {
    /**
     * Package-private so CommercialLogger can read it. At 1.0 every report passes Math.random() <
     * rate, and at 0.25 about one in four does.
     */
    double sampleRate = 1.0;
    private final JSONObject json = new JSONObject();

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    public CommercialEventBuilder setCategory(String category) {
        JsonUtils.putValue(json, "category", category);
        return this;
    }

    public CommercialEventBuilder setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public CommercialEventBuilder setAdInfo(AdTemplateInfo adInfo) {
        // adInfo must not be null, because its toJson is called directly; the same holds for
        // message in setMessage.
        JsonUtils.putValue(json, "adInfo", adInfo.toJson());
        return this;
    }

    public CommercialEventBuilder setTags(String primaryTag, String secondaryTag) {
        JsonUtils.putValue(json, "primaryTag", primaryTag);
        JsonUtils.putValue(json, "secondaryTag", secondaryTag);
        return this;
    }

    /**
     * Params share one object with the fixed keys, so a param named msg or category uses the same
     * key as those setters.
     */
    public CommercialEventBuilder putParam(String key, String value) {
        JsonUtils.putValue(json, key, value);
        return this;
    }

    public CommercialEventBuilder setMessage(JsonModel message) {
        JsonUtils.putValue(json, "msg", message.toJson());
        return this;
    }

    public CommercialEventBuilder setLogLevel(LogLevel logLevel) {
        JsonUtils.putValue(json, "logLevel", logLevel.name());
        return this;
    }

    /**
     * Returns the live object, not a copy, so later setter calls change what was returned.
     */
    JSONObject toJson() {
        return json;
    }
}
