/*
 * Sends real-time interstitial ad log events through CommercialLogger. Each static report method
 * fills a fresh InterstitialRealTimeInfo with the fields for one kind of event: render type,
 * template, network error code, error message, or material URL. It then builds an event with
 * sample rate 1.0, the interstitial business type and the real-time log type, and passes it to the
 * logger. Any Throwable raised while building or reporting is caught and passed to
 * ServiceProvider.reportSdkCaughtException, so callers never see an exception. A lazily created
 * singleton is available through InstanceHolder, but the report methods are static and need no
 * instance.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogType;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

/**
 * 插屏的实时日志上报
 */
public final class InterstitialRealTimeReporter {
    /**
     * Private, so the only way in from outside is the byte overload below, which the holder class
     * uses.
     */
    private InterstitialRealTimeReporter() {
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one so that
     * InstanceHolder can build the single instance.
     */
    public InterstitialRealTimeReporter(byte b) {
        this();
    }

    /**
     * Reads the render type through the chain adMatrixInfo.adDataV2.interstitialCardInfo, so a
     * null link anywhere in it throws inside the try, and no event is sent for that call.
     */
    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);

            // Category and key strings come from decoder calls, and each method here uses its own
            // pair; all methods share the same sample rate, business type and log type.
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(oooO0O0o.oooO0O0o(new byte[]{}, 195))
                    .setSampleRate(1.0d)
                    .setKeys(zXgq.oooO0O0o(new byte[]{}, 101)
                            , zXgq.oooO0O0o(new byte[]{}, 46))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setLogType(LogType.REAL_TIME));
        } catch (Throwable throwable) {
            // Failures are forwarded as caught SDK exceptions instead of being rethrown, so a
            // reporting problem cannot break the interstitial flow that called it.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Attaches only the template; the variable is typed as the base report class, so setAdTemplate
     * is reached through CommercialReportBase.
     */
    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            CommercialReportBase interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(oooO0O0o.oooO0O0o(new byte[]{}, 151))
                    .setSampleRate(1.0d)
                    .setKeys(zXgq.oooO0O0o(new byte[]{}, 19)
                            , oooO0O0o.oooO0O0o(new byte[]{}, 25))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setLogType(LogType.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sends only the error code with no template; a null networkError throws inside the try and is
     * reported instead of logged.
     */
    public static void reportErrorCode(NetworkError networkError) {
        try {
            CommercialReportBase interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(zXgq.oooO0O0o(new byte[]{}, 8))
                    .setSampleRate(1.0d)
                    .setKeys(oooO0O0o.oooO0O0o(new byte[]{}, 86)
                            , zXgq.oooO0O0o(new byte[]{}, 2)
                    )
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setLogType(LogType.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Carries both the template and the caller's message in the same info object.
     */
    public static void reportErrorMessage(String str, AdTemplate adTemplate) {
        try {
            CommercialReportBase interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(oooO0O0o.oooO0O0o(new byte[]{}, 69))
                    .setSampleRate(1.0d)
                    .setKeys(zXgq.oooO0O0o(new byte[]{}, 166)
                            , oooO0O0o.oooO0O0o(new byte[]{}, 42))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setLogType(LogType.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The material URL is the video URL resolved from the template's ad info, not the passed
     * string, which is stored only as the error message.
     */
    public static void reportMaterialUrlError(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getVideoUrl(adInfo));
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(oooO0O0o.oooO0O0o(new byte[]{}, 67))
                    .setSampleRate(1.0d)
                    .setKeys(zXgq.oooO0O0o(new byte[]{}, 74)
                            , zXgq.oooO0O0o(new byte[]{}, 146))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setLogType(LogType.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The JVM initializes this holder class on its first use, so INSTANCE is created lazily,
     * exactly once, the first time getInstance runs.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter INSTANCE = new InterstitialRealTimeReporter((byte) 0);

        public static InterstitialRealTimeReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Delegates to the holder so that creating the instance waits until it is first requested.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }
}
