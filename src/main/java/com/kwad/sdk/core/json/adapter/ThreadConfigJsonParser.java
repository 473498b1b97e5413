/*
 * Converts a ThreadConfig between its fields and a JSONObject. The fields are one name string plus
 * ten numeric settings: pool sizes, queue size, keep-alive, delay, interval, retry count, timeout
 * and thread count. parseJson and toJson cast the JsonModel to ThreadConfig and delegate to
 * private static helpers, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ThreadConfigJsonParser implements JsonConverter {
    /**
     * Overwrites every field of the given instance from the JSON. A null object returns early and
     * leaves all fields as they were. Absent keys give the optInt and optLong default of 0, and
     * the optString default of an empty string.
     */
    private static void parseFields(ThreadConfig threadConfig, JSONObject obj) {
        if (obj == null) {
            return;
        }
        String jsonSource = Base64DecryptKt.decryptBase64(new byte[]{}, 44);
        threadConfig.name = obj.optString(jsonSource);
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(threadConfig.name)) threadConfig.name = "";
        // The six int fields use optInt, and the four long fields (keepAliveTime, delay, interval,
        // timeout) use optLong. Changing a field's type means changing its opt call to match.
        threadConfig.priority = obj.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 51));
        threadConfig.corePoolSize = obj.optInt(StringDecoder.decodeString(new byte[]{}, 128));
        threadConfig.maxPoolSize = obj.optInt(StringDecoder.decodeString(new byte[]{}, 177));
        threadConfig.queueSize = obj.optInt(StringDecoder.decodeString(new byte[]{}, 147));
        threadConfig.keepAliveTime = obj.optLong(StringDecoder.decodeString(new byte[]{}, 95));
        threadConfig.delay = obj.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 173));
        threadConfig.interval = obj.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 202));
        threadConfig.retryCount = obj.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 82));
        threadConfig.timeout = obj.optLong(StringDecoder.decodeString(new byte[]{}, 58));
        threadConfig.threadCount = obj.optInt(StringDecoder.decodeString(new byte[]{}, 110));
    }

    /**
     * Builds onto the given JSON, or a new one if it is null, and returns it. Each numeric field
     * is written only when non-zero, so priority 0 produces no key while priority 5 is stored. Any
     * optInt read of an omitted key falls back to 0.
     */
    private static JSONObject toJson(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A JSON null name becomes an empty string through the "null"-text check in parseFields,
        // and is then left out here.
        if (threadConfig.name != null && !threadConfig.name.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 35), threadConfig.name);
        }
        if (threadConfig.priority != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 29), threadConfig.priority);
        }
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 14), threadConfig.corePoolSize);
        }
        if (threadConfig.maxPoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 137), threadConfig.maxPoolSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 32), threadConfig.queueSize);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 39), threadConfig.keepAliveTime);
        }
        if (threadConfig.delay != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 239), threadConfig.delay);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 212), threadConfig.interval);
        }
        if (threadConfig.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 204), threadConfig.retryCount);
        }
        if (threadConfig.timeout != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 167), threadConfig.timeout);
        }
        if (threadConfig.threadCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 24), threadConfig.threadCount);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ThreadConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ThreadConfig) jsonModel, json);
    }
}
