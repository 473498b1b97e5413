/*
 * Converts a KSAdJSCornerModel, four corner values held as doubles (top left, top right, bottom
 * right, bottom left), to and from JSON. parseJson and toJson cast the JsonModel to that type and
 * delegate to readFields and writeFields, which handle the corners in the same order. Each key is
 * decoded at the point of use from a number placed in the local i just before the call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class VideoCornerModelConverter implements JsonConverter {
    private static void readFields(KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // i is reassigned before each lookup and only carries the decoder argument for the next
        // call.
        int i;

        i = 14;
        // optDouble yields NaN, not 0.0, for a missing or non-numeric key, so an absent corner
        // becomes NaN.
        kSAdJSCornerModel.topLeft = jSONObject
                .optDouble(Base64DecryptKt.decryptBase64(new byte[] {}, i));
        i = 99;
        kSAdJSCornerModel.topRight = jSONObject
                .optDouble(Base64DecryptKt.decryptBase64(new byte[] {}, i));
        i = 247;
        kSAdJSCornerModel.bottomRight = jSONObject
                .optDouble(com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, i));

        i = 201;
        kSAdJSCornerModel.bottomLeft = jSONObject
                .optDouble(Base64DecryptKt.decryptBase64(new byte[] {}, i));
    }

    private static JSONObject writeFields(KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // As in readFields, i only holds the decoder argument and is set inside each branch before
        // use.
        int i;
        // Corners equal to 0.0 are omitted; NaN is not equal to 0.0, so a NaN corner from
        // readFields passes this check and is handed to putValue.
        if (kSAdJSCornerModel.topLeft != 0.0d) {
            i = 152;
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[] {}, i),
                    kSAdJSCornerModel.topLeft);
        }

        if (kSAdJSCornerModel.topRight != 0.0d) {
            i = 211;
            JsonUtils.putValue(jSONObject, com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, i),
                    kSAdJSCornerModel.topRight);
        }

        if (kSAdJSCornerModel.bottomRight != 0.0d) {
            i = 184;
            JsonUtils.putValue(jSONObject, com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, i),
                    kSAdJSCornerModel.bottomRight);
        }

        if (kSAdJSCornerModel.bottomLeft != 0.0d) {
            i = 96;
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[] {}, i),
                    kSAdJSCornerModel.bottomLeft);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((KSAdJSCornerModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((KSAdJSCornerModel) jsonModel, jSONObject);
    }
}
