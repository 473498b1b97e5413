/*
 * Converts SdkConfigData.CouponActiveConfig to and from JSON: its integer timings, three title
 * strings and three nested objects. Scalars are read with optInt and optString and written only
 * when non-default. Nested objects are handed to their own parseJson on read and to x.a on write.
 * The overrides cast b_2 to CouponActiveConfig and forward to the private methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class cv implements d_2 {
    /**
     * Returns early on null JSON, keeping every existing value, the nested objects included.
     * Otherwise every scalar is overwritten, becoming 0 or "" when its key is absent, so a parse
     * never mixes old and new scalar values.
     */
    private static void a(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        couponActiveConfig.popUpShowTimeSeconds = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 10));
        couponActiveConfig.title = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 139));
        // optString reports a JSON null as the text "null"; that, and a literal "null" string,
        // become an empty title. The same rule is applied to the second and bottom titles.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 106));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 104));
        couponActiveConfig.videoSeconds = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 230));
        // Each nested field is replaced by a fresh instance before parsing, so values from an
        // earlier parse never carry over. optJSONObject passes null when the key is missing or not
        // an object, and what happens then is up to parseJson.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 70)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 143)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 99)));
    }

    /**
     * Works on the given object or a new one and returns it. Zero ints and null or empty strings
     * are skipped; for example popUpShowTimeSeconds 0 with title "Sale" gives only the title entry
     * among the scalars.
     */
    private static JSONObject b(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 110), couponActiveConfig.popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 162), couponActiveConfig.title);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (secondTitle != null && !secondTitle.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 211), couponActiveConfig.secondTitle);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (bottomTitle != null && !bottomTitle.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 254), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 237), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 90), couponActiveConfig.videoSeconds);
        }
        // Nested objects go to x.a with no condition of their own, unlike the scalar fields above,
        // so whether a null one is written is decided inside x.a.
        com.kwad.sdk.utils.x.a(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 156), couponActiveConfig.couponOpenConfig);
        com.kwad.sdk.utils.x.a(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 165), couponActiveConfig.couponInfoConfig);
        com.kwad.sdk.utils.x.a(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 88), couponActiveConfig.activityInfo);
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((SdkConfigData.CouponActiveConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((SdkConfigData.CouponActiveConfig) jsonModel, jsonObject);
    }
}
