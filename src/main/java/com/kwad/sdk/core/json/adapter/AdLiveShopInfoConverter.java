/*
 * Converts the shop info shown for a live item, made of an integer status and title, url and price
 * texts, to and from a JSONObject. The public overrides cast the generic model and call private
 * static helpers. Parsing fills all four fields from a non-null object. Writing includes a field
 * only when it is non-zero or non-empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdLiveShopInfoConverter implements JsonConverter {
    private static void parseJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        // Returning early on null leaves every field unchanged rather than cleared.
        if (jsonObject == null) {
            return;
        }
        // A missing status key reads as 0, the same value toJson leaves out.
        adLiveItemShopInfo.status = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 86));
        adLiveItemShopInfo.title = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        // The price is held as text, so it is read with optString and passes through the same
        // null-to-empty handling as the title and url.
        adLiveItemShopInfo.price = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    /**
     * Keys go into the supplied object, which is returned, or into a new object when none is
     * given.
     */
    private static JSONObject toJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is never written, so it cannot be told apart from a missing status when
        // parsed back.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 127), adLiveItemShopInfo.status);
        }
        if (adLiveItemShopInfo.title != null && !adLiveItemShopInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 204), adLiveItemShopInfo.title);
        }
        if (adLiveItemShopInfo.url != null && !adLiveItemShopInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 22), adLiveItemShopInfo.url);
        }
        if (adLiveItemShopInfo.price != null && !adLiveItemShopInfo.price.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 237), adLiveItemShopInfo.price);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException if the model is not shop info.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, jsonObject);
    }
}
