/*
 * Builds commercial tracking events for ad templates and hands them to CommercialLogger. The
 * public report methods fill a CommercialInfo with a fixed event type (1 show, 2 page, 3 detail, 4
 * action) plus the caller's fields. They then go through sendReport, which drops any event whose
 * name contains a configured blocked keyword and chooses full reporting at sample rate 1 or
 * sampled reporting at 0.001. reportStatus skips the keyword check and reports a StatusEventMsg at
 * sample rate 1.0. Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so callers never see a failure.
 */
package com.kwad.sdk.commercial.event2;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.status.StatusEventMsg;
import com.kwad.sdk.core.ConfigSupplier;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.List;

import app.crypto.strings.Base64DecryptKt;

public final class CommercialReporter {
    /**
     * Holds the last parsed config. It is reassigned only when ConfigService returns non-empty
     * JSON, so an empty result keeps the previous value, which is null until the first parse.
     */
    private static ReportConfig config;

    /**
     * 加载上报配置
     */
    private static ReportConfig loadConfig() {
        // Runs on every isBlocked call, so the JSON is fetched and parsed again for each reported
        // event.
        String configStr = ServiceProvider.get(ConfigService.class).getReportConfigJson();
        if (!TextUtils.isEmpty(configStr)) {
            // The supplier gives parseJson a fresh ReportConfig instance to fill from the JSON.
            config = JsonUtils.parseJson(configStr, new ConfigSupplier() {
                @Override
                public final JsonModel createInstance() {
                    return createReportConfig();
                }

                private static ReportConfig createReportConfig() {
                    return new ReportConfig();
                }
            });
        }
        return config;
    }

    /**
     * 按采样率上报事件类型 2
     *
     * @param template        广告模板数据
     * @param interactionType 交互类型
     * @param liveId          直播ID
     * @param progress        播放进度
     * @param duration        视频总时长
     */
    public static void reportPageEvent(AdTemplate template,
                                       int interactionType,
                                       String liveId,
                                       int progress,
                                       int duration) {
        try {
            // Event type 2 takes the sampled path through sendEvent, at rate 0.001.
            CommercialInfo info = CommercialInfo.create()
                    .setEventType(2)
                    .setInteractionType(interactionType)
                    .setLiveId(liveId)
                    .setDuration(duration)
                    .setProgress(progress);
            // The template is passed twice: once to build the ad info for the event, and once
            // attached to the message body.
            sendEvent(template, info.setAdTemplate(template));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 全量上报事件类型 3
     *
     * @param template        广告模板数据
     * @param interactionType 交互类型
     * @param liveId          直播ID
     * @param photoId         视频ID
     * @param progress        播放进度
     * @param ext2            扩展数据2
     * @param duration        视频总时长
     */
    public static void reportDetailEvent(AdTemplate template,
                                         int interactionType,
                                         String liveId,
                                         String photoId,
                                         int progress,
                                         String ext2,
                                         int duration) {
        try {
            // Event type 3 is the only CommercialInfo event that carries photoId and ext2, and the
            // only one reported at the full rate.
            CommercialInfo info = CommercialInfo.create()
                    .setEventType(3)
                    .setInteractionType(interactionType)
                    .setLiveId(liveId)
                    .setPhotoId(photoId)
                    .setProgress(progress)
                    .setExt2(ext2)
                    .setDuration(duration);
            // Passing true selects the full-rate category with sample rate 1.
            sendReport(template, true, info.setAdTemplate(template));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 按采样率上报埋点事件
     *
     * @param template     广告模板数据
     * @param eventBuilder 埋点信息
     */
    private static void sendEvent(AdTemplate template, CommercialInfo eventBuilder) {
        // Passing false selects the sampled category with sample rate 0.001, shared by event types
        // 1, 2 and 4.
        sendReport(template, false, eventBuilder);
    }

    /**
     * 上报状态信息
     *
     * @param template 广告模板数据
     * @param appKey   平台Key
     * @param liveId   直播ID
     * @param iId      内部直播ID
     * @param msg      信息
     */
    public static void reportStatus(AdTemplate template, String appKey, String liveId, String iId, String msg) {
        try {
            // Status events have their own fixed category and tags and are never filtered by the
            // blocked keywords.
            CommercialEventBuilder builder = CommercialEventBuilder.create()
                    .setCategory(Base64DecryptKt.decrypt(new byte[]{}, 1))
                    .setSampleRate(1.0)
                    .setAdInfo(AdTemplateInfo.fromAdTemplate(template))
                    .setTags(Base64DecryptKt.decrypt(new byte[]{}, 131), Base64DecryptKt.decrypt(new byte[]{}, 125))
                    .setMessage(StatusEventMsg.create().setAppKey(appKey)
                            .setLiveId(liveId)
                            .setIId(iId)
                            .setMessage(msg)
                            .setAdTemplate(template));
            CommercialLogger.report(builder);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 执行上报操作
     *
     * @param template    广告模板数据
     * @param immediately 是否全量上报（false 时按 0.001 的采样率上报）
     * @param info        埋点信息
     */
    private static void sendReport(AdTemplate template, boolean immediately, CommercialInfo info) {
        // Filtering happens before the builder is created, so a blocked event costs no logger
        // work; it is keyed on info.eventName.
        if (isBlocked(info.eventName)) return; // 屏蔽不需要的event上报

        // The immediately flag picks both the category and the rate: true gives rate 1, false
        // gives 0.001, while the tags and message are built the same way in both cases.
        CommercialEventBuilder eventBuilder = CommercialEventBuilder.create()
                .setCategory(immediately
                        ? Base64DecryptKt.decrypt(new byte[]{}, 99)
                        : Base64DecryptKt.decrypt(new byte[]{}, 149))
                .setSampleRate(immediately ? 1 : 0.001)
                .setAdInfo(AdTemplateInfo.fromAdTemplate(template))
                .setTags(NativeStringDecoder.decode(new byte[]{}, 50),
                        Base64DecryptKt.decrypt(new byte[]{}, 82))
                .setMessage(info);
        CommercialLogger.report(eventBuilder);
    }

    /**
     * 是否需要屏蔽不需要的event
     */
    private static boolean isBlocked(String event) {
        // An empty or null event name is never blocked, and in that case the config is not loaded
        // at all.
        if (TextUtils.isEmpty(event)) return false;

        ReportConfig config = loadConfig();
        // A missing config or keyword list means nothing is blocked, so a parse failure lets every
        // event through.
        if (config == null) return false;

        List<String> blockWords = config.blockedKeywords;
        if (blockWords == null) return false;

        for (String word : blockWords) {
            // This is a substring match: for example, the keyword "click" blocks an event named
            // "ad_click_done". Empty keywords are skipped because contains("") is true for every
            // string and would block all events.
            if (!TextUtils.isEmpty(word) && event.contains(word)) return true;
        }

        return false;
    }

    /**
     * 按采样率上报事件类型 4
     *
     * @param template        广告模板数据
     * @param interactionType 交互类型
     * @param liveId          直播ID
     */
    public static void reportAction(AdTemplate template, int interactionType, String liveId) {
        try {
            // Event type 4 takes the sampled path and sets only the interaction type and liveId.
            CommercialInfo info = CommercialInfo.create()
                    .setEventType(4)
                    .setInteractionType(interactionType)
                    .setLiveId(liveId);
            sendEvent(template, info.setAdTemplate(template));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 按采样率上报事件类型 1
     *
     * @param template        广告模板数据
     * @param interactionType 交互类型
     * @param liveId          直播ID
     */
    public static void reportShow(AdTemplate template, int interactionType, String liveId) {
        try {
            // Event type 1 takes the sampled path with the same fields as reportAction.
            CommercialInfo eventBuilder = CommercialInfo.create()
                    .setEventType(1)
                    .setInteractionType(interactionType)
                    .setLiveId(liveId);
            sendEvent(template, eventBuilder.setAdTemplate(template));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Parsed from the report config JSON. blockedKeywords holds substrings that are checked
     * against event names in isBlocked.
     */
    @KsJson
    public static class ReportConfig extends BaseJsonModel {
        public List<String> blockedKeywords;
    }
}
