/*
 * Converts a visibility record with one int field to and from a JSONObject, through parseJson and
 * toJson, which cast the model and delegate to the helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class VisibilitySerializer implements JsonConverter {
    private static void parseVisibility(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo bFVisibility, JSONObject json) {
        // Null input leaves visibility as it was.
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric.
        bFVisibility.visibility = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 112));
    }

    private static JSONObject buildVisibilityJson(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo bFVisibility, JSONObject json) {
        // A null target is replaced by a new object, which is then returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted, so a visibility of 0 is written as an object without this key.
        if (bFVisibility.visibility != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 94), bFVisibility.visibility);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel bFVisibility, JSONObject json) {
        parseVisibility((com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo) bFVisibility, json);
    }

    @Override
    public final JSONObject toJson(JsonModel bFVisibility, JSONObject json) {
        return buildVisibilityJson((com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo) bFVisibility, json);
    }
}
