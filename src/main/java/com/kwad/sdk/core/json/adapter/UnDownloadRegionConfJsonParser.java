/*
 * Maps an UnDownloadRegionConf's three int fields (materialJumpType, actionBarType,
 * describeBarType) to and from a JSONObject. The JsonConverter overrides cast the model and call
 * private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonConverter {
    /**
     * A null JSON returns at once and keeps the current values. Otherwise each field is replaced,
     * with absent keys read as 0 by optInt.
     */
    private static void parseFields(UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            return;
        }
        unDownloadRegionConf.materialJumpType = json.optInt(StringDecoder.decodeString(new byte[]{}, 62));
        unDownloadRegionConf.actionBarType = json.optInt(StringDecoder.decodeString(new byte[]{}, 14));
        unDownloadRegionConf.describeBarType = json.optInt(StringDecoder.decodeString(new byte[]{}, 147));
    }

    /**
     * Writes only non-zero fields to the given or newly created JSON, then returns it. For
     * example, a conf with actionBarType 2 and the others 0 yields one entry.
     */
    private static JSONObject toJson(UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (unDownloadRegionConf.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 212), unDownloadRegionConf.materialJumpType);
        }
        if (unDownloadRegionConf.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 177), unDownloadRegionConf.actionBarType);
        }
        if (unDownloadRegionConf.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 119), unDownloadRegionConf.describeBarType);
        }
        return json;
    }

    /**
     * A model of any other type throws ClassCastException at the cast.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((UnDownloadRegionConf) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((UnDownloadRegionConf) jsonModel, json);
    }
}
