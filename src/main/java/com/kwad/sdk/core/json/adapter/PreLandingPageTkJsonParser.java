/*
 * Reads and writes the single preLandingPageShowType integer of AdMatrixInfo.PreLandingPageTKInfo
 * for the JsonConverter interface, with the public methods casting the model and forwarding to the
 * static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PreLandingPageTkJsonParser implements JsonConverter {
    private static void parseFields(AdMatrixInfo.PreLandingPageTKInfo model, JSONObject json) {
		if (json == null) {
            return;
        }
        // When the key is absent or not numeric, optInt returns the fallback, which the Integer
        // constructor parses from a decoded string on every call.
        model.preLandingPageShowType = json.optInt(StringDecoder.decodeString(new byte[]{}, 221), new Integer(StringDecoder.decodeString(new byte[]{}, 18)).intValue());
    }

    private static JSONObject buildJson(AdMatrixInfo.PreLandingPageTKInfo model, JSONObject json) {
        if (json == null) {
			json = new JSONObject();
		}
        // The value is written unconditionally, including zero, into the given object or a new
        // one.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 223), model.preLandingPageShowType);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.PreLandingPageTKInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.PreLandingPageTKInfo) object, jsonObject);
    }
}
