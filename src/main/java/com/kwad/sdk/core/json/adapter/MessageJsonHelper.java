/*
 * Converts a MessageModel's single message string to and from a JSONObject for the JsonConverter
 * interface. parseJson and toJson cast the generic JsonModel and delegate to the two static
 * helpers, which read and write the field under keys returned by the decoder calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.MessageModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class MessageJsonHelper implements JsonConverter {
    /**
     * A null object leaves the model untouched. optString yields "" for a missing key and the text
     * "null" for a JSON null, and the check turns that into "". For example, a JSON null under the
     * key sets message to "".
     */
    private static void parseMessage(MessageModel messageModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        messageModel.message = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(messageModel.message)) {
            messageModel.message = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a fresh one. A null or
     * empty message adds no entry, so the returned object carries nothing for it.
     */
    private static JSONObject toMessageJson(MessageModel messageModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String message = messageModel.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 245), messageModel.message);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a MessageModel.
        parseMessage((MessageModel) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toMessageJson((MessageModel) jsonModel, jsonObject);
    }
}
