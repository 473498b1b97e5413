/*
 * Nests models that BaseJsonModel parses by field name. adDataV2 and styles, and the first nine
 * slots of AdDataV2, start as default instances that parsing replaces but never nulls; every other
 * slot stays null until its key appears. AdMatrixHelper.getLiveAdUrl joins the two halves: it
 * takes adDataV2.videoLiveTKInfo.templateId and returns the templateUrl of the first
 * styles.templateList entry with that id.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

/** The ad's template data for the page engine: its styles and the per-scene card settings. */
@KsJson
public class AdMatrixInfo extends BaseJsonModel {
    public AdDataV2 adDataV2 = new AdDataV2();
    public Styles styles = new Styles();
    /**
     * Null until its key appears; each element becomes a MatrixTag, and a non-object element
     * becomes a default one with type null and styleId 0.
     */
    public List<AdMatrixInfo.MatrixTag> tag;

    @KsJson
    public static class ActionBarInfo extends BaseJsonModel {
        public int cardType;
    }

    @KsJson
    public static class AdDataV2 extends BaseJsonModel {
        /**
         * These nine slots exist on a fresh AdMatrixInfo, so reads such as
         * adDataV2.actionBarInfo.cardType give 0 instead of failing.
         */
        public ActionBarInfo actionBarInfo = new ActionBarInfo();
        public DynamicAdStyleInfo dynamicAdStyleInfo = new DynamicAdStyleInfo();
        public PushTKInfo pushTKInfo = new PushTKInfo();
        public RewardVideoInteractInfo rewardVideoInteractInfo = new RewardVideoInteractInfo();
        public RewardVideoTaskInfo rewardVideoTaskInfo = new RewardVideoTaskInfo();
        public SplashEndCardTKInfo splashEndCardTKInfo = new SplashEndCardTKInfo();
        /**
         * AdMatrixHelper.getMerchantLiveReservationInfo returns this slot; for a template with no
         * ads it is the default instance, whose isEmpty is true.
         */
        public MerchantLiveReservationInfo merchantLiveReservationInfo = new MerchantLiveReservationInfo();
        /**
         * Its templateId is the id getLiveAdUrl looks up in styles.templateList.
         */
        public BaseMatrixTemplate videoLiveTKInfo = new BaseMatrixTemplate();
        public RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new RewardWebTaskCloseInfo();
        /**
         * From here on the slots have no initializer and stay null until parsed; a present key
         * always yields an instance.
         */
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        /**
         * BaseMatrixTemplate serves many slots; each key parses into its own instance, so no two
         * slots share one.
         */
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public List<BaseJsonModel> templateDataList;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.AdBannerTKInfo bannerTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
    }

    @KsJson
    public static class BaseMatrixTemplate extends BaseJsonModel {
        /**
         * Null until parsed; when videoLiveTKInfo's id is null or empty, getLiveAdUrl returns ""
         * without matching.
         */
        public String templateId;
    }

    @KsJson
    public static class DynamicAdStyleInfo extends BaseJsonModel {
        /**
         * slideInfo starts non-null and its angle list starts empty, so
         * dynamicAdStyleInfo.slideInfo.angle can be iterated before parsing.
         */
        public SlideInfo slideInfo = new SlideInfo();
    }

    @KsJson
    public static class MatrixTemplate extends BaseJsonModel {
        /**
         * getLiveAdUrl compares this id with equals, so matching is exact and case-sensitive. With
         * entries t0 and t1 and a wanted id t1, it returns the templateUrl of t1.
         */
        public String templateId;
        /**
         * Returned as is by getLiveAdUrl, so a matched entry with no url yields null rather than
         * "".
         */
        public String templateUrl;
        public String templateMd5;
        public long templateVersionCode;
        public String templateVersion;
    }

    @KsJson
    public static class MerchantLiveReservationInfo extends BaseJsonModel {
        public String title;
        public String liveStartTime;
        public boolean displayBookCount;
        public String userHeadUrl;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public int bookUserCount;
        /**
         * Null until its key appears; isEmpty does not look at it.
         */
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        /** Whether the ad carries no reservation: neither a title nor a start time. */
        public boolean isEmpty() {
            // TextUtils.isEmpty treats null and "" alike, so a default instance is empty, while
            // one with only a title set is not.
            return TextUtils.isEmpty(title) && TextUtils.isEmpty(liveStartTime);
        }

        @KsJson
        public static class LiveReservationPlayEndInfo extends BaseJsonModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    @KsJson
    public static class PushTKInfo extends BaseJsonModel {
        public String templateId;
    }

    @KsJson
    public static class RewardVideoInteractInfo extends BaseJsonModel {
        public int dayMaxLimit;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public String templateId;
        public int style;
        public String errorMsg;
        /**
         * Null until parsed, unlike the enclosing slot, which starts non-null.
         */
        public AdMatrixInfo.StyleInfo styleInfo;
        public String successfulMsg;
        public int duration;
    }

    @KsJson
    public static class RewardVideoTaskInfo extends BaseJsonModel {
        public int showTime;
        public int taskType;
        public String templateId;
        public int thresholdTime;
        public int duration;
    }

    @KsJson
    public static class RewardWebTaskCloseInfo extends BaseJsonModel {
        public String templateId;
        public int webConfirmCardType;
    }

    @KsJson
    public static class SlideInfo extends BaseJsonModel {
        /**
         * Starts empty, not null; a present non-array value also gives an empty list.
         */
        public List<Integer> angle = new ArrayList<>();
    }

    @KsJson
    public static class SplashEndCardTKInfo extends BaseJsonModel {
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public int endCardCountDaily;
    }

    @KsJson
    public static class Styles extends BaseJsonModel {
        /**
         * Starts empty, and parsing only replaces it with another list, so getLiveAdUrl iterates
         * it with no null check. Entries are built by parseModel, one per array element.
         */
        public List<MatrixTemplate> templateList = new ArrayList<>();
    }

    /**
     * Redeclares cardType, hiding the one in ActionBarInfo. getFields returns both public fields,
     * so parseJson sets each from the same key.
     */
    @KsJson
    public static class ActionBarInfoNew extends ActionBarInfo {
        public long maxTimeOut;
        public int cardType;
    }

    @KsJson
    public static class ActivityMiddlePageInfo extends BaseJsonModel {
        public boolean showHeaderBar;
    }

    /**
     * AdBannerTKInfo, FeedTKInfo and TopFloorTKInfo declare no fields: a present key only makes
     * their slot non-null, and toJson gives an empty object for them.
     */
    @KsJson
    public static class AdBannerTKInfo extends BaseJsonModel {
    }

    /**
     * Shared by FeedInfo, FullScreenInfo, InterstitialCardInfo, NeoVideoInfo and SplashInfo; every
     * nested info in it starts null.
     */
    @KsJson
    public static class AdInteractionInfo extends BaseJsonModel {
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public boolean isMediaDisable;
        /**
         * switchDefaultTime and tkDefaultTimeout are longs read with optLong, 0 when absent.
         */
        public long switchDefaultTime;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
        public int interactiveStyle;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public int interactivityDefaultStyle;
        public AdMatrixInfo.RotateInfo rotateInfo;
    }

    @KsJson
    public static class AggregationCardInfo extends BaseJsonModel {
        public long intervalTime;
        public int maxTimesPerDay;
        public int changeTime;
    }

    @KsJson
    public static class BottomBannerInfo extends BaseJsonModel {
        public int bannerSizeType;
        public int bannerAdType;
    }

    @KsJson
    public static class CycleAggregateInfo extends BaseJsonModel {
        public String refreshIconUrl;
        public String cutIconUrl;
        public String convertIconUrl;
    }

    /**
     * Shared by RotateInfo, SplashActionBarInfo and SplashSlideInfo, each holding its own nullable
     * instance.
     */
    @KsJson
    public static class DownloadTexts extends BaseJsonModel {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    @KsJson
    public static class EndCardInfo extends BaseJsonModel {
        public int cardShowPlayCount;
        public int cardType;
    }

    @KsJson
    public static class FeedInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class FeedTKInfo extends BaseJsonModel {
    }

    @KsJson
    public static class FullScreenInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class InstalledActivateInfo extends BaseJsonModel {
        public long showTime;
        public boolean cardSwitch;
    }

    @KsJson
    public static class InterstitialCardInfo extends BaseJsonModel {
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public boolean closeAfterClick;
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class MatrixTag extends BaseJsonModel {
        public String type;
        /**
         * isHide is true only for JSON true or "true"; a 1 reads false.
         */
        public int styleId;
        public boolean isHide;
    }

    @KsJson
    public static class NeoVideoInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class PreLandingPageTKInfo extends BaseJsonModel {
        public int preLandingPageShowType;
    }

    @KsJson
    public static class RotateDegreeInfo extends BaseJsonModel {
        public int rotateDegree;
        public int direction;
    }

    @KsJson
    public static class RotateInfo extends BaseJsonModel {
        /**
         * x, y and z are parsed from keys named exactly x, y and z, each into a separate
         * RotateDegreeInfo that stays null when absent.
         */
        public AdMatrixInfo.RotateDegreeInfo x;
        public String title;
        public AdMatrixInfo.RotateDegreeInfo z;
        public String subTitle;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo y;
    }

    @KsJson
    public static class ShakeInfo extends BaseJsonModel {
        public String title;
        public boolean clickDisabled;
        /**
         * acceleration is an int, so 9.8 in JSON reads as 9.
         */
        public int acceleration;
        public String subtitle;
        public int componentIndex;
    }

    @KsJson
    public static class SplashActionBarInfo extends BaseJsonModel {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    @KsJson
    public static class SplashInfo extends BaseJsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class SplashPlayCardTKInfo extends BaseJsonModel {
        public int tkTimeout;
    }

    @KsJson
    public static class SplashSlideInfo extends BaseJsonModel {
        public int style;
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public String subtitle;
        /**
         * convertDistance is read with optInt, so a string such as "40" parses to 40.
         */
        public int convertDistance;
    }

    @KsJson
    public static class StyleInfo extends BaseJsonModel {
        public String title;
    }

    @KsJson
    public static class TemplateData extends BaseJsonModel {
        public String data;
        public long templateDelayTime;
        public long templateShowTime;
    }

    @KsJson
    public static class TopFloorTKInfo extends BaseJsonModel {
    }
}
