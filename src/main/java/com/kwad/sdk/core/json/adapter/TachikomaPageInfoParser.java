/*
 * Converts a TachikomaPageInfo, made of a url, a title and a boolean flag, to and from JSON, with
 * each key produced by NativeStringDecoder.decodeString. Strings read as JSON null become "". On
 * writing, empty strings and a false flag are dropped, so only set values are emitted, and a round
 * trip through parse and write keeps the same field values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaPageInfoParser implements JsonConverter {
    
    private static void parseFields(com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.url = json.optString(NativeStringDecoder.decodeString(new byte[]{},2));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        obj.title = json.optString(NativeStringDecoder.decodeString(new byte[]{},41));
        if (JSONObject.NULL.toString().equals(obj.title)) {
            obj.title = "";
        }
        // A missing key reads as false, which writeFields treats as unset.
        obj.pageFlag = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{},166));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and "" are both skipped, so an absent url never produces a key.
        if (obj.url != null && !obj.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},224), obj.url);
        }
        if (obj.title != null && !obj.title.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},190), obj.title);
        }
        // Only true is written, because false equals the read default and leaving it out reads
        // back the same.
        if (obj.pageFlag) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},223), obj.pageFlag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo) jsonModel, jSONObject);
    }
}
