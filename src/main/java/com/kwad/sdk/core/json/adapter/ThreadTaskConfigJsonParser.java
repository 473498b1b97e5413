/*
 * Converts a ThreadTaskConfig's three values to and from a JSONObject via JsonConverter: two ints
 * (taskCount, taskLimit) and one long (interval). The overrides cast the model and call the
 * private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadTaskConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ThreadTaskConfigJsonParser implements JsonConverter {
    /**
     * Returns without change on a null JSON. Otherwise each field is overwritten, with missing
     * keys read as 0.
     */
    private static void parseFields(ThreadTaskConfig threadTaskConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        threadTaskConfig.taskCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 54));
        threadTaskConfig.taskLimit = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 146));
        threadTaskConfig.interval = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
    }

    /**
     * The given JSON is reused when non-null, and a new one is made otherwise. Zero-valued fields
     * are skipped, so a config with taskCount 3 and the rest 0 produces a single key.
     */
    private static JSONObject toJson(ThreadTaskConfig threadTaskConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (threadTaskConfig.taskCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 151), threadTaskConfig.taskCount);
        }
        if (threadTaskConfig.taskLimit != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 9), threadTaskConfig.taskLimit);
        }
        if (threadTaskConfig.interval != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 204), threadTaskConfig.interval);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ThreadTaskConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ThreadTaskConfig) jsonModel, json);
    }
}
