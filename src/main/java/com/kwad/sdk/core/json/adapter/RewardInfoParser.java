/*
 * Converts an AdInfo.AdRewardInfo to and from a JSONObject. Parsing reads two timing ints with
 * decoded fallbacks, a page-type int, two switches and two nested strategy objects. The nested
 * objects are parsed by their own classes. Serializing writes the timings and nested objects every
 * time, but leaves out a zero page type and false switches, which read back as 0 and false anyway.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonConverter {
    /**
     * A null object leaves the model unchanged. Both timing fallbacks are built with new Integer
     * on decoded strings, so a non-numeric value throws NumberFormatException even when the key is
     * present. A missing page type gives 0, and a missing switch gives false.
     */
    private static void fillFromJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /**
         * 激励可跳过时间
         */
        adRewardInfo.skipShowTime = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 209),
                new Integer(NativeStringDecoder.decodeString(new byte[]{},
                237)).intValue());
        /**
         * 激励可发奖时间
         */
        adRewardInfo.rewardTime = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 93),
                new Integer(Base64DecryptKt.decryptBase64(new byte[]{},
                187)).intValue());
        /**
         * 激励视频落地页类型
         */
        adRewardInfo.showLandingPage = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{},
                169));
        /**
         * 激励视频EndCard展示开关
         */
        adRewardInfo.rewardVideoEndCardSwitch = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{},
                12));
        /**
         * 激励视频推荐聚合开关
         */
        adRewardInfo.recommendAggregateSwitch = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{},
                252));
        // The callback strategy is always replaced by a new object, and its parseJson gets null
        // when the key is missing or is not an object.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(
                new byte[]{}, 122)));
        // The fraud-check info is rebuilt the same way, so after parsing neither nested field is
        // null.
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(
                new byte[]{}, 226)));
    }

    private static JSONObject toJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both timings are always written. Their parse fallbacks come from decoded values, so
        // leaving out a stored 0 could make a re-read return the fallback instead.
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 19),
                adRewardInfo.skipShowTime);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 220),
                adRewardInfo.rewardTime);
        // 0 is what optInt gives for a missing key, so leaving it out does not change the value on
        // a re-read.
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 160),
                    adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 18),
                    adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 231),
                    adRewardInfo.recommendAggregateSwitch);
        }
        // Both nested objects are passed to putJsonModel every time, even if parsing left them
        // with only default values.
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 185),
                adRewardInfo.callBackStrategyInfo);
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 255),
                adRewardInfo.rewardFraudVerifyInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not an AdRewardInfo.
        fillFromJson((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }
}
