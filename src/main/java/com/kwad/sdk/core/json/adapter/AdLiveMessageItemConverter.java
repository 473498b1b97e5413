/*
 * Converts one live message item, made of a user name and a content text, to and from a
 * JSONObject. The public overrides cast the generic model to the nested item type and forward to
 * private static helpers. Parsing reads both strings and maps a JSON null to empty text. Writing
 * skips either field when it is null or empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLiveMessageItemConverter implements JsonConverter {
    private static void parseJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        // With a null object, both fields keep their current values instead of being reset.
        if (jsonObject == null) {
            return;
        }
        adLiveMessageItemInfo.userName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 16));
        // optString gives the text "null" for a JSON null value, so this turns it back into an
        // empty name.
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    /**
     * A supplied object is extended in place and returned; null causes a new object to be created.
     */
    private static JSONObject toJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLiveMessageItemInfo.userName != null && !adLiveMessageItemInfo.userName.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 201), adLiveMessageItemInfo.userName);
        }
        if (adLiveMessageItemInfo.content != null && !adLiveMessageItemInfo.content.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 41), adLiveMessageItemInfo.content);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException if the model is not a message item.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, jsonObject);
    }
}
