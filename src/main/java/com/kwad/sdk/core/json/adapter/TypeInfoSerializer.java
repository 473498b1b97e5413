/*
 * Converts a type record with two int fields, type and abFlag, to and from a JSONObject. Reading
 * uses optInt, which gives 0 for a missing or non-numeric key, and writing leaves out zero values,
 * so 0 and absent mean the same on both sides.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TypeInfoSerializer implements JsonConverter {
    private static void parseTypeFields(com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo typeInfo, JSONObject json) {
        // Null input leaves both fields unchanged.
        if (json == null) {
            return;
        }
        typeInfo.type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 118));
        typeInfo.abFlag = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 187));
    }

    private static JSONObject buildTypeJson(com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo typeInfo, JSONObject json) {
        // A null target gets a new object; otherwise keys are added to the given one.
        if (json == null) {
            json = new JSONObject();
        }
        // For example type 2 with abFlag 0 produces an object holding only the type key.
        if (typeInfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 239), typeInfo.type);
        }
        if (typeInfo.abFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 237), typeInfo.abFlag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel typeInfo, JSONObject json) {
        parseTypeFields((com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo) typeInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel typeInfo, JSONObject json) {
        return buildTypeJson((com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo) typeInfo, json);
    }
}
