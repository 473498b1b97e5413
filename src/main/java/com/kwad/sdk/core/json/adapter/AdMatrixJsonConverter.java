/*
 * Maps an AdMatrixInfo.AdDataV2 model to and from org.json objects through the two JsonConverter
 * entry points at the bottom, and each of them casts the model and hands it to one private static
 * helper. Reading goes through parseAdMatrixInfo, which rebuilds a list of template entries from a
 * JSON array. It then takes each section field in a fixed sequence, creates a new sub-model,
 * stores it on the model and lets it parse the nested object found under that field's key. Writing
 * goes through toAdMatrixJson, which puts the same fields, in the same sequence, into a
 * caller-supplied or new JSONObject via JsonUtils. Every key is the value returned by a call to
 * NativeStringDecoder.decodeString or Base64DecryptKt.decryptBase64 made at that point, and the
 * class holds no fields, so all results live in the model or in the returned JSONObject.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final and without fields: both interface methods delegate to static helpers, so a single
 * instance carries nothing from one model to the next.
 */
public final class AdMatrixJsonConverter implements JsonConverter {
    /**
     * Fills adDataV2 in place. A null jSONObject returns at once and leaves every field of the
     * model as it was. Otherwise each field handled here is given a new instance before that
     * instance parses, so after a completed call none of these fields still refers to an object
     * from an earlier parse, even when its key is missing from the input.
     */
    private static void parseAdMatrixInfo(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh list rather than a cleared one. Parsing the same model twice does not append to
        // the entries of the first parse, and an input without the array still ends with an empty,
        // non-null list.
        adDataV2.templateDataList = new ArrayList();
        // optJSONArray yields null when the key is absent or holds a non-array value; the loop is
        // then skipped and the list stays empty.
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
        if (optJSONArray != null) {
            // One entry is added per index whatever the element's type, so the list length equals
            // the array length. For example, an array of three items whose middle item is a string
            // gives three entries, and the middle one's parseJson receives null because
            // optJSONObject returns null for a non-object element.
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Declared as BaseJsonModel and added through a raw List cast, so the compiler
                // does not check the element type; the concrete type comes only from this
                // constructor.
                BaseJsonModel templateData = new AdMatrixInfo.TemplateData();
                templateData.parseJson(optJSONArray.optJSONObject(i));
                ((List) adDataV2.templateDataList).add(templateData);
            }
        }
        // Each section from here on follows the same three steps: construct, assign to the model,
        // then parse. optJSONObject returns null for an absent or non-object key, so the sub-model
        // is still created and attached, and its own parseJson decides what a null input means.
        AdMatrixInfo.BottomBannerInfo bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo = bottomBannerInfo;
        bottomBannerInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 236)));
        AdMatrixInfo.ActionBarInfoNew actionBarInfoNew = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo = actionBarInfoNew;
        actionBarInfoNew.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 161)));
        AdMatrixInfo.AggregationCardInfo aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo = aggregationCardInfo;
        aggregationCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 104)));
        // BaseMatrixTemplate serves several fields (half card, compliance, download confirm and
        // more below). Each field gets its own instance, so parsing one never changes another.
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo = baseMatrixTemplate;
        baseMatrixTemplate.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 121)));
        AdMatrixInfo.EndCardInfo endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo = endCardInfo;
        endCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 255)));
        AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo = interstitialCardInfo;
        interstitialCardInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 187)));
        AdMatrixInfo.FeedInfo feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo = feedInfo;
        feedInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 27)));
        AdMatrixInfo.FeedTKInfo feedTKInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo = feedTKInfo;
        feedTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 29)));
        // FeedInfo is reused for the two live feed fields, again as separate instances; only the
        // key handed to optJSONObject tells the three FeedInfo sections apart.
        AdMatrixInfo.FeedInfo feedInfo2 = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo = feedInfo2;
        feedInfo2.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 82)));
        AdMatrixInfo.FeedInfo feedInfo3 = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo = feedInfo3;
        feedInfo3.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 225)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate2 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo = baseMatrixTemplate2;
        baseMatrixTemplate2.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 151)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate3 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo = baseMatrixTemplate3;
        baseMatrixTemplate3.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 32)));
        AdMatrixInfo.SplashInfo splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo = splashInfo;
        splashInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 246)));
        AdMatrixInfo.NeoVideoInfo neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo = neoVideoInfo;
        neoVideoInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 221)));
        AdMatrixInfo.FullScreenInfo fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo = fullScreenInfo;
        fullScreenInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 250)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate4 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo = baseMatrixTemplate4;
        baseMatrixTemplate4.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 164)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate5 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo = baseMatrixTemplate5;
        baseMatrixTemplate5.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 1)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate6 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo = baseMatrixTemplate6;
        baseMatrixTemplate6.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 60)));
        AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo = splashPlayCardTKInfo;
        splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 42)));
        AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo = splashEndCardTKInfo;
        splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 85)));
        AdMatrixInfo.TopFloorTKInfo topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo = topFloorTKInfo;
        topFloorTKInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 194)));
        AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo = activityMiddlePageInfo;
        activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 36)));
        AdMatrixInfo.AdBannerTKInfo adBannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo = adBannerTKInfo;
        adBannerTKInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 45)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate7 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo = baseMatrixTemplate7;
        baseMatrixTemplate7.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 19)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate8 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo = baseMatrixTemplate8;
        baseMatrixTemplate8.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 227)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate9 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo = baseMatrixTemplate9;
        baseMatrixTemplate9.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 63)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate10 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo = baseMatrixTemplate10;
        baseMatrixTemplate10.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 38)));
        // These sections use dedicated sub-model types rather than BaseMatrixTemplate, so the
        // reading rules for each come from its own class's parseJson.
        AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo = rewardVideoInteractInfo;
        rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 69)));
        AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo = rewardVideoTaskInfo;
        rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 243)));
        AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo = rewardWebTaskCloseInfo;
        rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 184)));
        AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo = merchantLiveReservationInfo;
        merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 135)));
        AdMatrixInfo.PushTKInfo pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo = pushTKInfo;
        pushTKInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 122)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate11 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo = baseMatrixTemplate11;
        baseMatrixTemplate11.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 217)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate12 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo = baseMatrixTemplate12;
        baseMatrixTemplate12.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 61)));
        AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo = preLandingPageTKInfo;
        preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 129)));
        AdMatrixInfo.InstalledActivateInfo installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo = installedActivateInfo;
        installedActivateInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 183)));
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate13 = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo = baseMatrixTemplate13;
        baseMatrixTemplate13.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 84)));
        AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo = dynamicAdStyleInfo;
        // Last section. The method returns nothing, and its whole result is the set of fields now
        // on adDataV2.
        dynamicAdStyleInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 173)));
    }

    /**
     * Writes the model's fields into jSONObject and returns it. A non-null argument is changed in
     * place and returned as the same object, so keys already in it that are not written here
     * remain, while each written key replaces any earlier value. A null argument is swapped for a
     * new, empty object.
     */
    private static JSONObject toAdMatrixJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The template list goes through putValue, while every other field goes through
        // putJsonModel because each of them is a single model. What happens when a field is null
        // is decided inside JsonUtils.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 36), adDataV2.templateDataList);
        // From here on there is one putJsonModel call per section field, in the same sequence in
        // which parseAdMatrixInfo reads them, which keeps the two helpers easy to compare when a
        // field is added or removed.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 65), adDataV2.bottomBannerInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 43), adDataV2.actionBarInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 19), adDataV2.aggregationCardInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 2), adDataV2.halfCardInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 208), adDataV2.endCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 224), adDataV2.interstitialCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 142), adDataV2.feedInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 181), adDataV2.feedTKCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 37), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 107), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 224), adDataV2.complianceCardInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 177), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 47), adDataV2.splashInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 104), adDataV2.neoVideoInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 118), adDataV2.fullScreenInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 120), adDataV2.middleTKCardInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 146), adDataV2.actionBarTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 208), adDataV2.topBarTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 246), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 134), adDataV2.splashEndCardTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 111), adDataV2.topFloorTKInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 137), adDataV2.activityMiddlePageInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 206), adDataV2.bannerTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 56), adDataV2.confirmTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 205), adDataV2.playendTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 174), adDataV2.activityTKInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 151), adDataV2.neoTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 12), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 102), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 202), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 64), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 174), adDataV2.pushTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 73), adDataV2.splashActionBarInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 180), adDataV2.videoLiveTKInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 199), adDataV2.preLandingPageTKInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 168), adDataV2.installedActivateInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 204), adDataV2.videoImageTKInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 208), adDataV2.dynamicAdStyleInfo);
        // Returns the object written to; when the caller supplied one, it is that same object, so
        // the caller may ignore the return value.
        return jSONObject;
    }

    /**
     * Reading entry point of JsonConverter. The model is cast without a check, so passing any
     * JsonModel other than AdMatrixInfo.AdDataV2 throws ClassCastException before any field is
     * touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdMatrixInfo((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * Writing entry point, with the same unchecked cast. The jSONObject argument, possibly null,
     * is passed to toAdMatrixJson as it is, and its result is returned directly.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdMatrixJson((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }
}
