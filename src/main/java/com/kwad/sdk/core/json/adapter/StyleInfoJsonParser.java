/*
 * Maps a CloseResult's two int fields, type and result, to and from a JSONObject. The public
 * JsonConverter overrides cast the model and call the private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.web.js.handler.AutoCloseController.CloseResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonConverter {
    /**
     * A null JSON is ignored, and missing keys read as 0 through optInt.
     */
    private static void parseFields(CloseResult closeResult, JSONObject json) {
        if (json == null) {
            return;
        }
        closeResult.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 242));
        closeResult.result = json.optInt(StringDecoder.decodeString(new byte[]{}, 232));
    }

    /**
     * Fields equal to 0 are not written. An all-zero CloseResult therefore produces an empty new
     * object, or leaves a passed-in one unchanged.
     */
    private static JSONObject toJson(CloseResult closeResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (closeResult.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), closeResult.type);
        }
        if (closeResult.result != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 48), closeResult.result);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((CloseResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CloseResult) jsonModel, json);
    }
}
