/*
 * Converts an ad tracking entry, an int type plus a list of URL strings, to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to the private read and write helpers.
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

public final class AdTrackInfoConverter implements JsonConverter {

    private static void fillTrackInfo(AdInfo.AdTrackInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.type = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 75));
        // urls is always replaced with a new empty list, even when the array key is missing or
        // json has no array under it.
        obj.urls = new ArrayList<>();
        JSONArray optJSONArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 44));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast directly to String, so a number or nested object in the
                // array throws ClassCastException and ends the parse partway.
                obj.urls.add((String) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject buildTrackJson(AdInfo.AdTrackInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // type is left out when it is 0, since the read side yields 0 for a missing key. urls
        // below is always passed to putValue.
        if (obj.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 71), obj.type);
        }
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 73), obj.urls);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillTrackInfo((AdInfo.AdTrackInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTrackJson((AdInfo.AdTrackInfo) jsonModel, json);
    }
}
