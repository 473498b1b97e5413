/*
 * Converts an AdSceneInfo, a scene id plus a list of ApkInfo entries, to and from JSON. Parsing
 * creates each list item as a new ApkInfo and lets that model's own parseJson fill it, so nested
 * entries go through their own converter. Writing puts the scene id only when it is non-empty and
 * puts the list under its key every time.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneInfoParser implements JsonConverter {
    
    private static void parseFields(com.kwad.sdk.apkinfo.AdSceneInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.sceneId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{},240));
        if (JSONObject.NULL.toString().equals(obj.sceneId)) {
            obj.sceneId = "";
        }
        // A fresh list replaces any earlier one on each parse, so repeated parses don't pile up
        // items, and a missing array key leaves an empty list.
        obj.apkInfoList = new ArrayList<>();
        JSONArray optJSONArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{},76));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.JsonModel item = new com.kwad.sdk.apkinfo.ApkInfo();
                // optJSONObject gives null for an element that isn't an object, but the item is
                // still added, so the list length always equals the array length.
                item.parseJson(optJSONArray.optJSONObject(i));
                ((List) obj.apkInfoList).add(item);
            }
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.apkinfo.AdSceneInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.sceneId != null && !obj.sceneId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},187), obj.sceneId);
        }
        // Written with no emptiness check; how the list value is encoded is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},210), obj.apkInfoList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.sdk.apkinfo.AdSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.apkinfo.AdSceneInfo) jsonModel, jSONObject);
    }
}
