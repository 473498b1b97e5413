/*
 * Converts StatusHandler.StatusData, which holds a single int status, to and from JSON through
 * JsonConverter by casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.webview.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonConverter {
    /**
     * A null json leaves status unchanged; otherwise a missing key sets it to 0.
     */
    private static void parseFields(StatusHandler.StatusData data, JSONObject json) {
        if (json == null) return;

        data.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 78));
    }

    private static JSONObject buildJson(StatusHandler.StatusData data, JSONObject json) {
        if (json == null) json = new JSONObject();

        // Status 0 counts as unset and is skipped, so with a null json and status 0 an empty new
        // object is returned; any other value, including a negative one, is added.
        if(data.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 232), data.status);
        }

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StatusHandler.StatusData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((StatusHandler.StatusData) model, json);
    }
}
