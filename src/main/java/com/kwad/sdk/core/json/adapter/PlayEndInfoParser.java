/*
 * Maps an AdStyleInfo.PlayEndInfo model to and from JSON. Two int fields are read and written
 * directly. The two nested models are rebuilt on read and parse their own sub-objects, and on
 * write they are added through JsonUtils.putModel. The converter methods only cast and forward to
 * the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonConverter {

    /**
     * A null jsonObject returns before anything changes, so in that case the nested models keep
     * their old instances.
     */
    private static void parsePlayEndInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        playEndInfo.type = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 68));
        playEndInfo.showLandingPage3 = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 222));
        // Every parse replaces the nested model with a fresh instance, even when its key is
        // missing. In that case optJSONObject hands null to the nested parseJson.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 238)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 58)));
    }

    private static JSONObject buildPlayEndInfoJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero ints are skipped, so a type of 0 is sent as a missing key and read back as 0.
        if (playEndInfo.type != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 226), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 50), playEndInfo.showLandingPage3);
        }
        // Nested models are passed to putModel unconditionally, without the zero or empty guards
        // used for the int fields.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 29), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 51), playEndInfo.endTopToolBarInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parsePlayEndInfo((AdStyleInfo.PlayEndInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildPlayEndInfoJson((AdStyleInfo.PlayEndInfo) object, json);
    }
}
