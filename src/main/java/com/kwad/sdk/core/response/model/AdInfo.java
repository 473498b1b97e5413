/*
 * Holds one ad as a tree of nested models, filled by BaseJsonModel's reflective parseJson with
 * each JSON key equal to a field name. Most sub-models are created by their initializers, and
 * parseJson never sets them back to null, so chains such as adInfo.adBaseInfo.creativeId need no
 * null checks. Fields without initializers stay null until their key appears.
 * AdTemplateHelper.getAdInfo returns a template's first AdInfo, or for a null or empty template a
 * fresh one, whose values are these defaults.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

/** An ad of a template: its base info, material, conversion and style settings, as the SDK receives them. */
@KsJson
public class AdInfo extends BaseJsonModel {
    /**
     * A present key whose value is not an object, e.g. "adBannerInfo": 5, replaces this instance
     * with a new default one rather than keeping it or setting null.
     */
    public AdBannerInfo adBannerInfo = new AdBannerInfo();
    /**
     * AdTemplateHelper.getTemplateId and getEcpm read creativeId and ecpm from here, so a template
     * with no ads reports 0 for both.
     */
    public AdBaseInfo adBaseInfo = new AdBaseInfo();
    public AdConversionInfo adConversionInfo = new AdConversionInfo();
    public AdDrawInfo adDrawInfo = new AdDrawInfo();
    public AdFeedInfo adFeedInfo = new AdFeedInfo();
    public AdInsertScreenInfo adInsertScreenInfo = new AdInsertScreenInfo();
    public AdMaterialInfo adMaterialInfo = new AdMaterialInfo();
    /**
     * AdMatrixHelper walks adMatrixInfo.adDataV2 and adMatrixInfo.styles without null checks,
     * which works because these start non-null and parsing only replaces them.
     */
    public AdMatrixInfo adMatrixInfo = new AdMatrixInfo();
    public AdPreloadInfo adPreloadInfo = new AdPreloadInfo();
    public AdProductInfo adProductInfo = new AdProductInfo();
    public AdRewardInfo adRewardInfo = new AdRewardInfo();
    public AdSplashInfo adSplashInfo = new AdSplashInfo();
    public AdStyleConfInfo adStyleConfInfo = new AdStyleConfInfo();
    public AdStyleInfo adStyleInfo = new AdStyleInfo();
    public AdvertiserInfo advertiserInfo = new AdvertiserInfo();
    /**
     * Null until set; a JSON null keeps the current value, and any other value is stored as text.
     */
    public String downloadFilePath;
    public DownloadSafeInfo downloadSafeInfo = new DownloadSafeInfo();
    public FullScreenVideoInfo fullScreenVideoInfo = new FullScreenVideoInfo();
    /**
     * Absent or non-numeric values give 0, and optInt keeps only the whole part of a fractional
     * number.
     */
    public int ocpcActionType;
    public String serverExt;
    public int status;
    public int progress;
    public long totalBytes;
    /**
     * Null until its key appears; a present key always yields an instance, with default fields
     * when the value is not an object.
     */
    public AdInfo.UnDownloadConf unDownloadConf;
    public String downloadId;
    public String trace;
    /**
     * Its JSON key is the field name as written, mStartDownloadTime, since keys come straight from
     * field names.
     */
    public long mStartDownloadTime;
    public long soFarBytes;
    public AdInfo.AdAggregateInfo adAggregateInfo;
    /**
     * Each element is parsed into its own AdTrackInfo. A non-object element gives one with type 0
     * and urls null, and a non-array value gives an empty list.
     */
    public List<AdInfo.AdTrackInfo> adTrackInfoList;
    /**
     * Read from its own key adStyleInfo2, independently of adStyleInfo; null until that key
     * appears.
     */
    public AdStyleInfo adStyleInfo2;

    @KsJson
    public static class AdBannerInfo extends BaseJsonModel {
        /**
         * isSupportCarousel, like every boolean here, parses as true only from JSON true or the
         * string "true", so a 1 reads as false.
         */
        public boolean isSupportCarousel;
        public int videoAutoPlayType;
        public int videoSoundType;
    }

    @KsJson
    public static class AdBaseInfo extends BaseJsonModel {
        public String adActionDescription;
        public String adDescription;
        public int adOperationType;
        public String adSourceDescription;
        public String appDownloadCountDesc;
        public String appIconUrl;
        public String appName;
        public String appPackageName;
        public int appScore;
        public String appVersion;
        public int campaignType;
        public String corporationName;
        public long creativeId;
        public int ecpm;
        public boolean enableClientProofreadTime;
        public boolean extraClickReward;
        public int industryFirstLevelId;
        public String installAppLabel;
        public String liveStreamId;
        /**
         * Keyed as mABParams in JSON; it starts as a default ABParams, so its fields read 0 or
         * null before parsing.
         */
        public ABParams mABParams = new ABParams();
        public String openAppLabel;
        /**
         * Read with optLong, so values past int range fit; an absent key leaves 0.
         */
        public long packageSize;
        public String productName;
        public String realAppName;
        public String sdkExtraData;
        public int universeLiveType;
        public String videoPlayedNS;
        public String videoPlayedNSConfig;
        /**
         * Keyed apiExpParam, not by its type's name; starts as a default H5Config.
         */
        public H5Config apiExpParam = new H5Config();
        public int adCacheStrategy;
        public int enableSkipAd;
        /**
         * Null unless appImageSize appears; MaterialSize holds only height and width.
         */
        public AdInfo.MaterialSize appImageSize;
        public String showUrl;
        public int roiType;
        public String adGrayMarkIcon;
        public long viewCount;
        public String convUrl;
        public int adSourceType;
        public int adShowDuration;
        public int adCacheSize;
        public String appDescription;
        public String clickUrl;
        public int adAttributeType;
        public int taskType;
        public String adMarkIcon;
        public int adRolloutSize;
        public String appCategory;
        public String adActionBarColor;
        public int itemType;
        public long liveDisplayWatchingCount;
        public int skipSecond;
        public long adCacheSecond;
        public int adCacheSwitch;
        public List<String> appImageUrl;
    }

    @KsJson
    public static class AdConversionInfo extends BaseJsonModel {
        public String adExt;
        public String appDownloadUrl;
        public boolean appSecondConfirmationSwitch;
        public String callbackUrl;
        public String callbackUrlInfo;
        public String deeplinkUrl;
        public int h5DeeplinkLimitedTimeMs;
        public boolean h5SecondConfirmationSwitch;
        public int h5Type;
        public String h5Url;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;
        public String liveServiceToken;
        public long liveVisitorId;
        public String marketUrl;
        public boolean needDeeplinkReplaceAdapta;
        public int playableDeeplinkLimitedTimeMs;
        /**
         * playableStyleInfo and smallAppJumpInfo start non-null, and parsing only replaces them,
         * never nulls them.
         */
        public PlayableStyleInfo playableStyleInfo = new PlayableStyleInfo();
        public String playableUrl;
        public SmallAppJumpInfo smallAppJumpInfo = new SmallAppJumpInfo();
        public int supportThirdDownload;
        public int webUriSourceType;

        @KsJson
        public static class DeeplinkItemInfo extends BaseJsonModel {
            /**
             * sceneConf and areaConf hold the array's elements as JSONArray.opt gives them. A
             * non-array value makes an empty list, and an absent key leaves null.
             */
            public List<Integer> sceneConf;
            public List<Integer> areaConf;
            public String url;
        }
        public String deeplinkExtra;
        /**
         * Each entry is a DeeplinkItemInfo built by parseModel; a present non-array value gives an
         * empty list, and an absent key leaves null.
         */
        public List<AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public int retryH5TimeStep;
        public boolean blockCallbackIfSpam;
    }

    @KsJson
    public static class AdDrawInfo extends BaseJsonModel {
        public int videoSoundType;
    }

    @KsJson
    public static class AdFeedInfo extends BaseJsonModel {
        public int videoAutoPlayType;
        public int videoSoundType;
    }

    @KsJson
    public static class AdInsertScreenInfo extends BaseJsonModel {
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateInterval;
        public int cycleAggregateStyle;
        public boolean cycleAggregateSwitch;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
        public int retainWindowStyle;
        public String retainWindowText;
        public int autoCloseTime;
    }

    @KsJson
    public static class AdMaterialInfo extends BaseJsonModel {
        public int derivativeMaterialType;
        /**
         * Starts as an empty list, so it can be iterated before any parse; a present key always
         * replaces it with a new list.
         */
        public List<AdMaterialInfo.MaterialFeature> materialFeatureList = new ArrayList<>();
        public int materialType;
        public boolean videoVoice;

        @KsJson
        public static class MaterialFeature extends BaseJsonModel {
            public String materialUrl;
            /**
             * videoDuration, videoWidth and videoHeight are read with optInt: a missing key gives
             * 0, and 12.8 gives 12.
             */
            public int videoDuration;
            public int featureType;
            public String firstFrame;
            public int videoWidth;
            public int videoHeight;
            public String coverUrl;
            public String blurBackgroundUrl;
            public int width;
            public int height;
            public long photoId;
            public long commentCount;
            public String webpCoverUrl;
            public int source;
            public long likeCount;
            public String ruleId;
        }
    }

    @KsJson
    public static class AdPreloadInfo extends BaseJsonModel {
        public String preloadId;
        public int validityPeriod;
        public int preloadType;
        public String preloadTips;
    }

    @KsJson
    public static class AdRewardInfo extends BaseJsonModel {
        /**
         * Both strategy models start non-null, so their switches read false and their ms values 0
         * until parsed.
         */
        public CallBackStrategyInfo callBackStrategyInfo = new CallBackStrategyInfo();
        public RewardFraudVerifyInfo rewardFraudVerifyInfo = new RewardFraudVerifyInfo();
        public int rewardTime;
        public boolean rewardVideoEndCardSwitch;
        public int showLandingPage;
        public int skipShowTime;
        public boolean recommendAggregateSwitch;
    }

    @KsJson
    public static class AdShowVideoH5Info extends BaseJsonModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoClickAtH5;
        public boolean videoMutedAtH5;
    }

    @KsJson
    public static class AdSplashInfo extends BaseJsonModel {
        public int countdownShow;
        /**
         * cutRuleInfo starts as a default CutRuleInfo, whose three ints read 0.
         */
        public CutRuleInfo cutRuleInfo = new CutRuleInfo();
        /**
         * Read with optDouble, so a non-numeric value gives NaN rather than 0; an absent key
         * leaves 0.0.
         */
        public double impressionLimitSize;
        public boolean impressionStatisticalChangeSwitch;
        public int skipSecond;
        public String skipTips;
        public int skipType;
        public int logoPosition;
        public int videoDisplaySecond;
        public int splashShowClickButtonSwitch;
        public int mute;
        public int imageDisplaySecond;
        public int fullScreenClickSwitch;
        public String speakerMuteIconUrl;
        public String speakerIconUrl;
        public int skipButtonPosition;
    }

    @KsJson
    public static class AdStyleConfInfo extends BaseJsonModel {
        public int actionBarType;
        public int adPushIntervalTime;
        public int adPushShowAfterTime;
        public boolean adPushSwitch;
        /**
         * adShowVideoH5Info and nativeAdInfo start non-null, and NativeAdInfo creates its own
         * shakeInfo. So adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake reads false rather than
         * failing on a fresh AdInfo.
         */
        public AdShowVideoH5Info adShowVideoH5Info = new AdShowVideoH5Info();
        public long closeDelaySeconds;
        public int confirmCardType;
        public int endCardType;
        public int fullScreenSkipShowTime;
        public int innerAdType;
        public NativeAdInfo nativeAdInfo = new NativeAdInfo();
        public long playableCloseSeconds;
        public int rewardSkipConfirmSwitch;
        public boolean rewardVideoInteractSwitch;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType;
    }

    @KsJson
    public static class AdvertiserInfo extends BaseJsonModel {
        public String brief;
        public int fansCount;
        public boolean followed;
        public String portraitUrl;
        public String rawUserName;
        public long userId;
        public String userGender;
        public String adAuthorText;
        public String authorIconGuide;
        public String userName;
    }

    @KsJson
    public static class CallBackStrategyInfo extends BaseJsonModel {
        public int callBackAdvanceMs;
        public boolean rewardAdvanceSwitch;
        public boolean serverCheckSwitch;
        public int impressionCheckMs;
    }

    @KsJson
    public static class ComplianceInfo extends BaseJsonModel {
        public int materialJumpType;
        public int titleBarTextSwitch;
    }

    @KsJson
    public static class CutRuleInfo extends BaseJsonModel {
    public int viewTopMargin;
    public int picHeight;
    public int safeAreaHeight;
    }

    @KsJson
    public static class DownloadSafeInfo extends BaseJsonModel {
        public String appPermissionInfoUrl;
        public String appPrivacyUrl;
        public ComplianceInfo complianceInfo = new ComplianceInfo();
        public boolean downloadPauseEnable;
        public String introductionInfo;
        public String introductionInfoUrl;
        public String permissionInfo;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
        /**
         * Has its own packageSize key inside downloadSafeInfo, separate from
         * adBaseInfo.packageSize; nothing here links the two.
         */
        public long packageSize;
        public String autoDownloadUrl;
        public String appName;
        public String windowPopUrl;
        public String corporationName;
        public String recordNumber;
        public String appVersion;
    }

    @KsJson
    public static class FullScreenVideoInfo extends BaseJsonModel {
        public boolean fullScreenEndCardSwitch;
    }

    @KsJson
    public static class H5Config extends BaseJsonModel {
        public boolean aggregateMiddlePageShowPathSwitch;
    }

    @KsJson
    public static class NativeAdInfo extends BaseJsonModel {
        /**
         * Starts non-null; acceleration reads 0 and enableShake false until parsed.
         */
        public NativeAdShakeInfo shakeInfo = new NativeAdShakeInfo();
    }

    @KsJson
    public static class NativeAdShakeInfo extends BaseJsonModel {
        public int acceleration;
        public boolean enableShake;
    }

    @KsJson
    public static class PlayableStyleInfo extends BaseJsonModel {
        public int playableOrientation;
    }

    @KsJson
    public static class RewardFraudVerifyInfo extends BaseJsonModel {
        public int fraudVerifyAdvanceMs;
        public boolean fraudVerifySwitch;
    }

    @KsJson
    public static class SmallAppJumpInfo extends BaseJsonModel {
        public String mediaSmallAppId;
        public String originId;
        public String smallAppJumpUrl;
    }

    /**
     * Backs the adAggregateInfo field, which exists only once its key is parsed.
     */
    @KsJson
    public static class AdAggregateInfo extends BaseJsonModel {
        public int aggregateAdType;
        public String hotTagUrl;
        public String upperTab;
    }

    /**
     * Element type of adTrackInfoList. Its urls stays null when an element has no urls key, and
     * becomes an empty list when the value is not an array.
     */
    @KsJson
    public static class AdTrackInfo extends BaseJsonModel {
        public int type;
        public List<String> urls;
    }

    @KsJson
    public static class MaterialSize extends BaseJsonModel {
        public int height;
        public int width;
    }

    /**
     * UnDownloadConf and its UnDownloadRegionConf start null at both levels; each appears only
     * when its key is present.
     */
    @KsJson
    public static class UnDownloadConf extends BaseJsonModel {
        public AdInfo.UnDownloadRegionConf unDownloadRegionConf;
    }

    @KsJson
    public static class UnDownloadRegionConf extends BaseJsonModel {
        public int materialJumpType;
        public int describeBarType;
        public int actionBarType;
    }
}
