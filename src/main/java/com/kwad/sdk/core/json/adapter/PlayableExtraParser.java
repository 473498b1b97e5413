/*
 * Converts PlayableExtraInfo, which carries one string, to and from JSON. parseJson and toJson
 * cast the model and forward to static helpers, and each helper takes its key from a decoding
 * call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PlayableExtraParser implements JsonConverter {

    private static void parsePlayableExtraInfo(PlayableExtraInfo playableExtraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "", and a JSON null read as its text form is mapped to "" below. So
        // after a parse with a non-null object, the field is never null.
        playableExtraInfo.playableExtraData = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(playableExtraInfo.playableExtraData)) {
            playableExtraInfo.playableExtraData = "";
        }

    }

    private static JSONObject buildPlayableExtraJson(PlayableExtraInfo playableExtraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty data is not written, so an empty string and an unset field produce the
        // same output.
        if (playableExtraInfo.playableExtraData != null && !playableExtraInfo.playableExtraData.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 134), playableExtraInfo.playableExtraData);
        }
        return json;
    }

    /**
     * The cast to PlayableExtraInfo throws ClassCastException for any other model type.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parsePlayableExtraInfo((PlayableExtraInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildPlayableExtraJson((PlayableExtraInfo) object, json);
    }
}
