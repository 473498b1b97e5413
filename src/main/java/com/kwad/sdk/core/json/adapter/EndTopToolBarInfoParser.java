/*
 * Maps the two strings of an EndTopToolBarInfo, the call-button description and the reward icon
 * URL, to and from a JSONObject. parseJson and toJson cast the model and delegate to the private
 * helpers. An absent key, a JSON null and an empty string all end up as "" on reading, and none of
 * them is written back.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonConverter {
    private static void fillFromJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.callButtonDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 14));
        // optString yields "null" for a JSON null value; this maps it to "", and rewardIconUrl
        // gets the same treatment.
        if (JSONObject.NULL.toString().equals(obj.callButtonDescription)) {
            obj.callButtonDescription = "";
        }
        obj.rewardIconUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(obj.rewardIconUrl)) {
            obj.rewardIconUrl = "";
        }
    }

    /**
     * Fills the given json, or a new one when it is null, and returns it. A null or empty field
     * leaves that key unset, so an existing value in json is not cleared.
     */
    private static JSONObject fillToJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String callButtonDescription = obj.callButtonDescription;
        if (callButtonDescription != null && !callButtonDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 210), obj.callButtonDescription);
        }
        String rewardIconUrl = obj.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 126), obj.rewardIconUrl);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, json);
    }
}
