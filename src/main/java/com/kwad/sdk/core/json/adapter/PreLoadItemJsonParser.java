/*
 * Maps a splash PreLoadItem's cache time, expiry time, preload id and material type to and from a
 * JSONObject. parseFields fills the fields with the org.json defaults (0 or an empty string) for
 * missing keys. buildJson writes only the fields that differ from those defaults, so an item whose
 * fields are all default serializes to an empty object.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PreLoadItemJsonParser implements JsonConverter {
    private static void parseFields(SplashPreloadManager.PreLoadItem model, JSONObject json) {
		if (json == null) {
            return;
        }
        model.cacheTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
        model.expiredTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 134));
        model.preloadId = json.optString(StringDecoder.decodeString(new byte[]{}, 95));
        // optString turns an explicit JSON null into the text "null"; this maps it, and also a
        // literal "null" string, back to empty.
        if (JSONObject.NULL.toString().equals(model.preloadId)) {
            model.preloadId = "";
        }
        model.materialType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 22));
    }

    private static JSONObject buildJson(SplashPreloadManager.PreLoadItem model, JSONObject json) {
        // When the caller supplies an object, keys are added to that same instance and it is
        // returned; otherwise a fresh object is built.
        if (json == null) {
			json = new JSONObject();
		}
        if (model.cacheTime != 0L) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 53), model.cacheTime);
        }
        if (model.expiredTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 10), model.expiredTime);
        }
        // A null or empty id is left out, matching the empty string parseFields stores for a
        // missing key.
        if (model.preloadId != null && !model.preloadId.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 62), model.preloadId);
        }
        if (model.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 52), model.materialType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((SplashPreloadManager.PreLoadItem) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((SplashPreloadManager.PreLoadItem) object, jsonObject);
    }
}
