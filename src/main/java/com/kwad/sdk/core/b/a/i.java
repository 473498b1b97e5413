/*
 * Converts an AdInfo.AdBannerInfo between its fields and JSON as a d_2 converter, covering two
 * integer video settings and a carousel flag. Reading leaves the model alone when the JSON is
 * null. Writing omits zero integers and a false flag, so default values round-trip as absent keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class i implements d_2 {
    private static void a(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each field is overwritten, so a missing key resets videoSoundType and videoAutoPlayType
        // to 0 and isSupportCarousel to false.
        adBannerInfo.videoSoundType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 178));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 42));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 131));
    }

    private static JSONObject b(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adBannerInfo.videoSoundType;
        // For example, a videoSoundType of 2 is written, while 0 adds nothing.
        if (i != 0) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 58), i);
        }
        int i2 = adBannerInfo.videoAutoPlayType;
        if (i2 != 0) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 69), i2);
        }
        boolean z = adBannerInfo.isSupportCarousel;
        if (z) {
            x.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 22), z);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }
}
