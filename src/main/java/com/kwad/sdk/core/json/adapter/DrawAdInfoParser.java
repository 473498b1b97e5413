/*
 * Reads and writes the single forcedWatch flag of a DrawAdInfo through a JSONObject. parseJson and
 * toJson cast the model and delegate to the private helpers, and the same decoder call supplies
 * the key in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonConverter {
    private static void fillFromJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.forcedWatch = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 216));
    }

    private static JSONObject fillToJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written. A false flag adds no key, which parsing reads back as false
        // because optBoolean defaults to false.
        if (obj.forcedWatch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 216), obj.forcedWatch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, json);
    }
}
