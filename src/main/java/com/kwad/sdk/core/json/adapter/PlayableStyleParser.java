/*
 * Reads and writes the single playableOrientation int of AdInfo.PlayableStyleInfo through the
 * JsonConverter pair. Each JSON key is supplied by a decoding call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PlayableStyleParser implements JsonConverter {

    private static void parsePlayableStyleInfo(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt leaves 0 when the key is absent or not numeric. A null object skips this
        // assignment and keeps the old value.
        playableStyleInfo.playableOrientation = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 19));
    }

    private static JSONObject buildPlayableStyleJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An orientation of 0 is omitted. For example, a model parsed from an empty object
        // produces an empty object again.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 189), playableStyleInfo.playableOrientation);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parsePlayableStyleInfo((AdInfo.PlayableStyleInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildPlayableStyleJson((AdInfo.PlayableStyleInfo) object, json);
    }
}
