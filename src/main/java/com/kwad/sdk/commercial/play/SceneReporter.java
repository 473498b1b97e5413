/*
 * Reports scene-level events keyed by ad style rather than by an ad template. reportSceneResult
 * sends one event directly at a 1.0 sample rate, with an error code converted from the result
 * code. The count, detail, simple and text methods build a CommercialReportInfo from a SceneImpl
 * and go through reportSceneEvent. That method uses another category at a 0.001 sample rate and
 * takes its ad info from scene.getAdStyle(). Each public method catches any throwable and forwards
 * it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.play;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class SceneReporter {

    /**
     * @param adStyle     广告形式
     * @param resultCode  结果码，上报前转换为错误码
     * @param errorMsg    对应的错误提示信息
     * @param reportMsg 上报需要携带的msg内容
     */
    public static void reportSceneResult(int adStyle, int resultCode, String errorMsg, String reportMsg) {
        // Only the ad style is known here, so ad info comes from AdTemplateInfo.fromAdStyle.
        // resultCode passes through AdTemplateInfo.toErrorCode before it is set, so the code sent
        // can differ from the one passed in.
        try {
            CommercialLogger.report(CommercialEventBuilder
                            .create()
                            .setCategory(zXgq.oooO0O0o(new byte[]{}, 42))
                            .setSampleRate(1.0)
                            .setAdInfo(AdTemplateInfo.fromAdStyle(adStyle))
                            .putParam(zXgq.oooO0O0o(new byte[]{}, 172), zXgq.oooO0O0o(new byte[]{}, 171))
                            .setMessage(CommercialReportInfo
                                    .create()
                                    .setEventType(zXgq.oooO0O0o(new byte[]{}, 220))
                                    .setReportMsg(reportMsg)
                                    .setErrorCode(AdTemplateInfo.toErrorCode(resultCode))
                                    .setErrorMsg(errorMsg)
                            )
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Uses the caller's adCount rather than scene.getAdNum(), and sets no pos id, unlike the other
     * scene events.
     */
    public static void reportSceneAdCount(SceneImpl scene, int adCount) {
        try {
            reportSceneEvent(scene, CommercialReportInfo
                    .create()
                    .setEventType(zXgq.oooO0O0o(new byte[]{}, 254))
                    .setAdNum(adCount)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * scene must be non-null, because getAdStyle is called while the builder is filled. Any
     * exception surfaces in the public method's catch, since this method has no try.
     */
    private static void reportSceneEvent(SceneImpl scene, CommercialReportBase reportBase) {
        CommercialLogger.report(CommercialEventBuilder
                .create()
                .setCategory(zXgq.oooO0O0o(new byte[]{}, 201))
                .setSampleRate(0.001)
                .setAdInfo(AdTemplateInfo.fromAdStyle(scene.getAdStyle()))
                .putParam(zXgq.oooO0O0o(new byte[]{}, 149), oooO0O0o.oooO0O0o(new byte[]{}, 43))
                .setMessage(reportBase));
    }

    /**
     * adNum and posId are read from the scene at call time, alongside both caller-supplied
     * messages.
     */
    public static void reportSceneDetail(SceneImpl scene, String reportMsg, String extraMsg) {
        try {
            reportSceneEvent(scene, CommercialReportInfo
                    .create()
                    .setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 172))
                    .setAdNum(scene.getAdNum())
                    .setReportMsg(reportMsg)
                    .setExtraMsg(extraMsg)
                    .setPosId(scene.getPosId())
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Same fields as reportSceneDetail minus both message strings, so only the count and pos id go
     * out.
     */
    public static void reportSceneSimple(SceneImpl scene) {
        try {
            reportSceneEvent(scene, CommercialReportInfo
                    .create()
                    .setEventType(zXgq.oooO0O0o(new byte[]{}, 97))
                    .setAdNum(scene.getAdNum())
                    .setPosId(scene.getPosId())
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * text goes into the report message slot; no extra message is set.
     */
    public static void reportSceneWithText(SceneImpl scene, String text) {
        try {
            reportSceneEvent(scene, CommercialReportInfo
                    .create()
                    .setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 212))
                    .setAdNum(scene.getAdNum())
                    .setReportMsg(text)
                    .setPosId(scene.getPosId())
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
