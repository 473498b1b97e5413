/*
 * Describes how an ad is displayed, as a tree of JSON models. AdStyleInfo holds one object for
 * each display area: feed, end of play, play detail and extra display. Each nested class lists the
 * settings of its area. Every class extends BaseJsonModel, whose parseJson and toJson read and
 * write it, and none has logic of its own.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

/** How an ad shows: its browse settings. */
@KsJson
public class AdStyleInfo extends BaseJsonModel {
    /**
     * This is the only nested object created up front, so a new AdStyleInfo always has one.
     * feedAdInfo, playEndInfo, playDetailInfo and extraDisplayInfo stay null until they are set or
     * parsed.
     */
    public AdBrowseInfo adBrowseInfo = new AdBrowseInfo();
    public AdStyleInfo.FeedAdInfo feedAdInfo;
    public AdStyleInfo.PlayEndInfo playEndInfo;
    public boolean slideClick;
    public String playableExtraData;
    public AdStyleInfo.PlayDetailInfo playDetailInfo;
    public AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;

    @KsJson
    public static class AdBrowseInfo extends BaseJsonModel {
        /**
         * These are ints, not booleans, so callers test their values rather than truth.
         */
        public int enableAdBrowse;
        public String rewardDescription;
        public int adBrowseDuration;
    }

    @KsJson
    public static class ExposeTagInfo extends BaseJsonModel {
        public String text;
    }

    @KsJson
    public static class ExtraDisplayInfo extends BaseJsonModel {
        /**
         * Not created here, so it may be null as well as empty.
         */
        public List<AdStyleInfo.ExposeTagInfo> exposeTagInfoList;
    }

    @KsJson
    public static class FeedAdInfo extends BaseJsonModel {
        /**
         * A double, so fractional ratios such as 0.5 are kept.
         */
        public double heightRatio;
        public String templateConfig;
    }

    /**
     * Declares no fields of its own; the classes below are types grouped under its name.
     */
    @KsJson
    public static class PlayDetailInfo extends BaseJsonModel {

        @KsJson
        public static class ActionBarInfo extends BaseJsonModel {
            public long translateBtnShowTime;
            public long cardShowTime;
            public long lightBtnShowTime;
        }

        @KsJson
        public static class DetailCommonInfo extends BaseJsonModel {
            public int rewardInteractionType;
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
        }

        @KsJson
        public static class DetailTopToolBarInfo extends BaseJsonModel {
            public int style;
            public long maxTimeOut;
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
        }

        /**
         * typePortrait and typeLandscape are longs here, while PatchAdInfo holds typePortrait as
         * an int.
         */
        @KsJson
        public static class DetailWebCardInfo extends BaseJsonModel {
            public long typePortrait;
            public int style;
            public long maxTimeOut;
            public int cardType;
            public long cardShowTime;
            public String cardUrl;
            public long typeLandscape;
            public String cardData;
        }

        @KsJson
        public static class DrawAdInfo extends BaseJsonModel {
            public boolean forcedWatch;
        }

        /**
         * Pairs each strong-style setting with a weak-style one, such as strongStyleShowTime with
         * weakStyleShowTime and strongStyleAdMark with weakStyleAdMark.
         */
        @KsJson
        public static class PatchAdInfo extends BaseJsonModel {
            public int typePortrait;
            public boolean strongStyleEnableClose;
            public boolean weakStyleEnableClose;
            public long strongStyleShowTime;
            public long strongStyleAppearTime;
            public String strongStyleCardUrl;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public long weakStyleAppearTime;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleShowTime;
            public String weakStyleIcon;
            public String strongStyleTitle;
            public String weakStyleTitle;
        }

        @KsJson
        public static class WidgetAdInfo extends BaseJsonModel {
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public int type;
            public String installAppLabel;
            public String widgetAdIcon;
            public String downloadResumeLabel;
            public String openAppLabel;
        }
    }

    @KsJson
    public static class PlayEndInfo extends BaseJsonModel {
        public int type;
        public AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;
        public int showLandingPage3;
        public AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;

        /**
         * Shares most keys with DetailWebCardInfo. It adds cardDelayTime and cardShowPlayCount,
         * and it lacks style, maxTimeOut and cardType.
         */
        @KsJson
        public static class AdWebCardInfo extends BaseJsonModel {
            public long typePortrait;
            public long cardDelayTime;
            public long cardShowTime;
            public String cardUrl;
            public long typeLandscape;
            public String cardData;
            public int cardShowPlayCount;
        }

        /**
         * Repeats two fields of DetailTopToolBarInfo, but the two are separate types.
         */
        @KsJson
        public static class EndTopToolBarInfo extends BaseJsonModel {
            public String rewardIconUrl;
            public String callButtonDescription;
        }
    }
}
