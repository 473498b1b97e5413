/*
 * Converts a hybrid-load message, a mix of string and int fields, to and from a JSONObject.
 * Parsing reads each field with optString or optInt, so a missing string becomes empty and a
 * missing or non-numeric int becomes 0. Writing puts a field only when it differs from those
 * defaults, so defaults drop out of the output and come back on reading. The two public methods
 * only cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class HybridLoadMsgSerializer implements JsonConverter {
    private static void parseHybridLoadMsg(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        // With a null object no field is reset; the message keeps whatever values it already held.
        if (json == null) {
            return;
        }
        hybridLoadMsg.sceneId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 93));
        // A JSON null value comes back from optString as the text null; it is normalised to empty
        // so that writing will skip the field.
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt also converts numeric strings, for example "3" gives 3, while text that is not a
        // number gives 0.
        hybridLoadMsg.loadType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 110));
        hybridLoadMsg.state = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 147));
        // interval is kept as a string, unlike the int fields next to it, and gets the same
        // null-to-empty step.
        hybridLoadMsg.interval = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 207));
        hybridLoadMsg.failReason = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    private static JSONObject buildHybridLoadJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        // A given object is filled in place and returned; a null one is replaced by a new object.
        if (json == null) {
            json = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 196), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 179), hybridLoadMsg.h5Version);
        }
        // Zero counts as unset and is omitted, so after writing and reading again a real 0 cannot
        // be told apart from a missing value.
        if (hybridLoadMsg.loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 214), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 222), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 215), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 150), hybridLoadMsg.failState);
        }
        // Strings follow the same rule as the other text fields: null or empty means the key is
        // not written.
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 98), hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 89), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 223), hybridLoadMsg.packageUrl);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel hybridLoadMsg, JSONObject json) {
        parseHybridLoadMsg((HybridLoadMsg) hybridLoadMsg, json);
    }

    @Override
    public final JSONObject toJson(JsonModel hybridLoadMsg, JSONObject json) {
        return buildHybridLoadJson((HybridLoadMsg) hybridLoadMsg, json);
    }
}
