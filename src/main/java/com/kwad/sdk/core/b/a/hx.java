/*
 * Converts a PhotoInfo model to and from JSON for the d_2 converter interface. One string field is
 * copied directly. When reading, the base and video sections are delegated to their own parseJson
 * methods, and when writing, they are passed to x.a.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class hx implements d_2 {
    private static void a(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        photoInfo.mOriginJString = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // Fresh BaseInfo and VideoInfo objects are made on every parse, replacing any earlier
        // ones. Their parseJson then receives the nested object, which optJSONObject gives as null
        // when the key is absent or not an object.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 201)));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 248)));
    }

    private static JSONObject b(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = photoInfo.mOriginJString;
        if (str != null && !str.equals("")) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 79), photoInfo.mOriginJString);
        }
        // The nested models go to x.a with no check here, unlike mOriginJString, which is skipped
        // when null or empty.
        x.a(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 210), photoInfo.baseInfo);
        x.a(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 9), photoInfo.videoInfo);
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((PhotoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((PhotoInfo) jsonModel, jSONObject);
    }
}
