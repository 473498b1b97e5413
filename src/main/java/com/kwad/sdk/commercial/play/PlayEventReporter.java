/*
 * Reports video playback events for an ad, such as start, pause, buffering, skip, and card, tail
 * and landing interactions. Each public method builds a CommercialReportInfo with a fixed event
 * type string and passes it to reportEvent; reportPlayStatus also sets a playing flag. reportEvent
 * binds the ad template to the message and sends it under one category at a 0.001 sample rate.
 * Every public method wraps its call in a try and forwards any throwable to
 * ServiceProvider.reportSdkCaughtException, so a failed report never reaches the caller.
 */
package com.kwad.sdk.commercial.play;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class PlayEventReporter {

    /**
     * There is no essential flag here: every playback event uses the same category, the same param
     * pair and a 0.001 sample rate. There is also no try block, so exceptions from setAdTemplate
     * or CommercialLogger rise to the public method's catch.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialReportBase reportBase) {
        reportBase.setAdTemplate(adTemplate);
        CommercialLogger.report(CommercialEventBuilder
                        .create()
                        .setCategory(zXgq.oooO0O0o(new byte[]{}, 106))
                        .setSampleRate(0.001)
                        .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                        .putParam(zXgq.oooO0O0o(new byte[]{}, 88), oooO0O0o.oooO0O0o(new byte[]{}, 171))
                        .setMessage(reportBase)
        );
    }

    /**
     * Playback events differ only in the string passed to setEventType. A new event follows this
     * shape and must keep its own try/catch, because reportEvent has none.
     */
    public static void reportPlayStart(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 66)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Pause, resume and end each send a bare event type with no timing or position data; only the
     * bound ad template tells the events apart per ad.
     */
    public static void reportPlayPause(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 134)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayResume(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 73)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayEnd(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 94)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Progress is sent as an event type alone; no progress value is attached to the message.
     */
    public static void reportPlayProgress(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 179)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Errors go through the same 0.001-sampled path as ordinary events, with no error code or
     * message on the report.
     */
    public static void reportPlayError(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 54)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayRetry(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 73)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayBuffer(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 233)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayLoop(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 255)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayAdSkip(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 183)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayFullscreen(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 60)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayExit(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 73)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Card, tail and landing events carry only their event type; nothing in the message says which
     * card or tail was involved beyond the ad template bound in reportEvent.
     */
    public static void reportPlayCardShow(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 63)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayCardClick(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 118)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayCardClose(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 83)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayTailShow(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 244)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayTailClick(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 254)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayTailClose(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 236)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayLandingShow(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 167)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayLandingClick(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(zXgq.oooO0O0o(new byte[]{}, 240)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Replay and continue follow the same shape, each with its own event string.
     */
    public static void reportPlayReplay(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 149)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayContinue(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 189)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * This is the only method that adds a field beyond the event type: isPlaying is stored with
     * setPlaying on the same message before it is sent.
     */
    public static void reportPlayStatus(AdTemplate adTemplate, boolean isPlaying) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 72)).setPlaying(isPlaying));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
