/*
 * Copies a feed material record, made of a material type, a material URL and a creative id,
 * between a FeedMaterialInfo and a JSONObject. parseJson and toJson cast the generic model and
 * pass it to the private reader or writer. A model of any other type makes the cast throw
 * ClassCastException. Reading falls back to org.json defaults for absent keys, and writing omits
 * fields that still hold those defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedMaterialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class FeedMaterialSerializer implements JsonConverter {
    private static void readFeedMaterial(FeedMaterialInfo feedMaterialInfo, JSONObject jsonObject) {
        // A null source leaves every field as it was instead of resetting it.
        if (jsonObject == null) {
            return;
        }
        feedMaterialInfo.materialType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 167));
        feedMaterialInfo.materialUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 29));
        // optString returns the text "null" for a JSON null value. This check turns that, and a
        // literal "null" string, into an empty URL.
        if (JSONObject.NULL.toString().equals(feedMaterialInfo.materialUrl)) {
            feedMaterialInfo.materialUrl = "";
        }
        feedMaterialInfo.creativeId = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 168));
    }

    private static JSONObject writeFeedMaterial(FeedMaterialInfo feedMaterialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With no target supplied a fresh object is built, so callers always get a non-null
            // result.
            jsonObject = new JSONObject();
        }
        // Zero type, zero id and null or empty URL are left out, so an all-default model adds no
        // keys at all.
        if (feedMaterialInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 252), feedMaterialInfo.materialType);
        }
        if (!(feedMaterialInfo.materialUrl == null || feedMaterialInfo.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 238), feedMaterialInfo.materialUrl);
        }
        if (feedMaterialInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 33), feedMaterialInfo.creativeId);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFeedMaterial((FeedMaterialInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFeedMaterial((FeedMaterialInfo) jsonModel, jsonObject);
    }
}
