/*
 * Converts an AdProductInfo to and from a JSONObject. Parsing fills six text fields, a coupon list
 * and a nested spike-info object, and serializing writes them back. Each text field gets the same
 * treatment: a JSON null read as the text "null" becomes an empty string, and an empty or null
 * string is left out on output. The coupon and spike parts are passed to their own model classes'
 * parseJson, and to the JsonUtils helpers when writing, so their layout is set outside this file.
 * Keys come from decoder calls made at each use.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoParser implements JsonConverter {
    /**
     * Returns at once on a null object. Otherwise every field is reassigned, and couponList and
     * seckillInfo are replaced by new objects even when their keys are missing.
     */
    private static void fillFromJson(AdProductInfo productInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /**
         * 商品图标
         */
        productInfo.icon = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 2));
        // optString returns "" for a missing key and "null" for a JSON null. Both end up as an
        // empty string, and toJson skips empty strings.
        if (JSONObject.NULL.toString().equals(productInfo.icon)) {
            productInfo.icon = "";
        }
        /**
         * 商品名称
         */
        productInfo.name = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(productInfo.name)) {
            productInfo.name = "";
        }
        /**
         * 商品价格
         */
        productInfo.price = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{},
                239));
        if (JSONObject.NULL.toString().equals(productInfo.price)) {
            productInfo.price = "";
        }
        /**
         * 商品原价
         */
        productInfo.originPrice = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(productInfo.originPrice)) {
            productInfo.originPrice = "";
        }
        /**
         * 优惠券列表
         */
        productInfo.couponList = new ArrayList<>();
        // A missing key or a non-array value gives null here. The list stays empty, never null, so
        // callers can iterate it without a check.
        JSONArray couponArray = jsonObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 253));
        if (couponArray != null) {
            for (int i = 0; i < couponArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                // optJSONObject returns null for an element that is not an object. A CouponInfo is
                // still created and added for that element, so the list length always equals the
                // array length.
                couponInfo.parseJson(couponArray.optJSONObject(i));
                productInfo.couponList.add(couponInfo);
            }
        }
        /**
         * 商品销量
         */
        productInfo.volume = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{},
                99));
        if (JSONObject.NULL.toString().equals(productInfo.volume)) {
            productInfo.volume = "";
        }
        /**
         * 商品评分
         */
        productInfo.rating = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(productInfo.rating)) {
            productInfo.rating = "";
        }
        /**
         * 商品秒杀信息
         */
        productInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        // seckillInfo is always a new object, even when the key is missing. In that case its
        // parseJson receives null.
        productInfo.seckillInfo.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{},
                254)));
    }

    /**
     * With no target object a new one is made. The coupon list and spike info are always written,
     * whether empty or not, while the text fields are written only when they are non-empty.
     */
    private static JSONObject toJson(AdProductInfo productInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        /**
         * 商品图标
         */
        if (productInfo.icon != null
                && !productInfo.icon.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 59), productInfo.icon);
        }
        /**
         * 商品名称
         */
        if (productInfo.name != null
                && !productInfo.name.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 166), productInfo.name);
        }
        /**
         * 商品价格
         */
        if (productInfo.price != null
                && !productInfo.price.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 207), productInfo.price);
        }
        /**
         * 商品原价
         */
        if (productInfo.originPrice != null
                && !productInfo.originPrice.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 193),
                    productInfo.originPrice);
        }
        /**
         * 优惠券列表
         */
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 228),
                productInfo.couponList);
        /**
         * 商品销量
         */
        if (productInfo.volume != null
                && !productInfo.volume.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 241),
                    productInfo.volume);
        }
        /**
         * 商品评分
         */
        if (productInfo.rating != null
                && !productInfo.rating.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 133),
                    productInfo.rating);
        }
        /**
         * 商品秒杀信息
         */
        JsonUtils.putJsonModel(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 195),
                productInfo.seckillInfo);
        // The same object is returned whether it was passed in or made here, so several converters
        // can add to one object in turn.
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not an AdProductInfo.
        fillFromJson((AdProductInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdProductInfo) jsonModel, jsonObject);
    }
}
