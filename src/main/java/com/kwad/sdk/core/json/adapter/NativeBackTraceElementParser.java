/*
 * Converts a NativeBackTraceElement, which holds two text fields, to and from JSON through
 * JsonConverter, casting the model and delegating to a private static helper for each direction.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonConverter {
    /**
     * Returns without touching the element when json is null; a missing key gives "" from
     * optString.
     */
    private static void parseFields(NativeBackTraceElement element, JSONObject json) {
        if (json == null) return;

        element.mBuildId = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 162));
        // A JSON null arrives as the text "null" and is mapped to "", here and for mPc below.
        if(JSONObject.NULL.toString().equals(element.mBuildId)) {
            element.mBuildId = "";
        }

        element.mPc = json.optString(StringDecoder.decodeString(new byte[]{}, 44));
        if(JSONObject.NULL.toString().equals(element.mPc)) {
            element.mPc = "";
        }
    }

    /**
     * Null or empty strings are left out. The given object is filled and returned, or a new one is
     * made when json is null.
     */
    private static JSONObject buildJson(NativeBackTraceElement element, JSONObject json) {
        if (json == null) json = new JSONObject();

        if(element.mBuildId != null && !element.mBuildId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 239), element.mBuildId);
        }

        if(element.mPc != null && !element.mPc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 196), element.mPc);
        }

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((NativeBackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((NativeBackTraceElement) model, json);
    }
}
