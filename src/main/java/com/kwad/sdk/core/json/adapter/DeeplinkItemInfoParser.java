/*
 * Maps a DeeplinkItemInfo, made of two integer lists and one URL string, to and from a JSONObject.
 * parseJson and toJson cast the JsonModel and delegate to readFromJson and writeToJson. Unlike the
 * URL, the lists are written without any emptiness check.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoParser implements JsonConverter {

    private static void readFromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both lists are replaced with fresh ArrayLists before reading, so a missing array leaves
        // an empty list rather than null or the previous contents.
        info.sceneConf = new ArrayList<>();
        JSONArray sceneArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 97));
        if (sceneArray != null) {
            for (int i = 0; i < sceneArray.length(); i++) {
                // Each element must already be an Integer. A Long, Double, string or
                // JSONObject.NULL entry makes the cast throw ClassCastException, and any fields
                // already set stay as they are.
                info.sceneConf.add((Integer) sceneArray.opt(i));
            }
        }
        info.areaConf = new ArrayList<>();
        JSONArray areaArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 168));
        if (areaArray != null) {
            for (int j = 0; j < areaArray.length(); j++) {
                info.areaConf.add((Integer) areaArray.opt(j));
            }
        }
        info.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 212));
        // A URL whose text equals JSONObject.NULL's string is stored as empty.
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
    }

    private static JSONObject writeToJson(AdInfo.AdConversionInfo.DeeplinkItemInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both lists are passed to JsonUtils.putValue as they are, whether empty or not.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 204), info.sceneConf);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 236), info.areaConf);
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 41), info.url);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }
}
