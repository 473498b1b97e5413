/*
 * Converts the state record of the web-view state handler, which holds two ints named id and
 * status, to and from JSON. The interface methods cast the model and call stateless private static
 * helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebViewStateHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebViewStateJsonParser implements JsonConverter {
    private static void parseFromJson(WebViewStateHandler.WebViewState state, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, which is the same value toJson
        // skips.
        state.id = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 117));
        state.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 232));
    }

    private static JSONObject toJson(WebViewStateHandler.WebViewState state, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int id = state.id;
        // Zero counts as unset, so a state with id 0 and status 0 becomes an empty object when
        // none is supplied.
        if (id != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 97), id);
        }
        int status = state.status;
        if (status != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 240), status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Passing any other model type fails the cast with ClassCastException.
        parseFromJson((WebViewStateHandler.WebViewState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewStateHandler.WebViewState) jsonModel, json);
    }
}
