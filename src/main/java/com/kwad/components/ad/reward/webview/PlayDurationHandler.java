/*
 * Extends the shared click-action bridge handler for the reward flow. One action, type 140 with
 * payload type 18, is handled here when a domain rule allows it, by opening a page on the reward
 * caller context 1.5 seconds later. Every other action goes to the base handler. Click reports
 * take the current play duration from the caller context, or a fallback set at construction when
 * that context is unreachable, and are sent through RewardReportHelper.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.viewlocate.RewardReportHelper;
import com.kwad.components.core.webview.jshandler.ClickActionHandler;
import com.kwad.sdk.core.adlog.builder.ReportParamsBuilder;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayDurationHandler extends ClickActionHandler {
    private WeakReference<RewardCallerContext> adRef;
    /**
     * This fallback is read only when the weak reference is missing or cleared. Values of 0 or
     * below are never reported.
     */
    private long fallbackDuration = -1;
    private String pageKey;

    public PlayDurationHandler(RewardCallerContext context, String pageKey, long fallbackDuration,
            JsBridgeContext bridgeContext) {
        super(bridgeContext);
        this.pageKey = pageKey;
        this.fallbackDuration = fallbackDuration;
        if (context != null) {
            this.adRef = new WeakReference<>(context);
        }
    }

    private static boolean isTargetType(String json) {
        try {
            // Invalid JSON lands in the catch block, and a missing key gives optInt's 0. Both
            // cases return false.
            if (new JSONObject(json).optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 151))
                    == 18) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Static accessor that the delayed task uses to read pageKey from the enclosing handler.
     */
    public static String getPageKey(PlayDurationHandler playDurationHandler) {
        return playDurationHandler.pageKey;
    }

    // Action 140 of type 18 opens the page after a delay instead of the default handling.
    private boolean handleAction(ClickActionHandler.ActionData actionData) {
        // If any condition fails, this returns false and onAction falls back to the base handling.
        // A cleared weak reference counts as a failed condition.
        if (actionData.getActionType() != 140 || !DomainRules.isDelayedActionEnabled()
                || !isTargetType(actionData.getPayload())
                || this.adRef == null || this.adRef.get() == null) {
            return false;
        }
        // The context is read once here, so the anonymous task holds a strong reference to it
        // until the task runs after 1500 ms.
        RewardCallerContext rewardCallerContext = this.adRef.get();
        HandlerUtils.runOnUiThreadDelay(new AsyncTask() {
            @Override
            public final void doTask() {
                rewardCallerContext.openPage(PlayDurationHandler.getPageKey(PlayDurationHandler.this));
            }
        }, 1500L);
        return true;
    }

    @Override
    public final void onAction(@NonNull ClickActionHandler.ActionData actionData) {
        if (!handleAction(actionData)) {
            super.onAction(actionData);
        }
    }

    @Override
    public final void fillReportParams(ReportParamsBuilder reportParamsBuilder) {
        // The base parameters are filled first. When the context is reachable, the live play
        // duration is used. Otherwise a fallbackDuration such as 3000 is set, while -1 or 0 leaves
        // the duration unset.
        super.fillReportParams(reportParamsBuilder);
        if (this.adRef == null || this.adRef.get() == null) {
            if (this.fallbackDuration > 0) {
                reportParamsBuilder.setPlayDuration(this.fallbackDuration);
            }
            return;
        }
        reportParamsBuilder.setPlayDuration(this.adRef.get().playControl.getPlayDuration());
    }

    @Override
    public final void reportClick(boolean success, AdTemplate adTemplate, @Nullable JSONObject jsonObject,
            @Nullable ReportParamsBuilder reportParamsBuilder) {
        // The incoming JSON object is not forwarded; null is passed to RewardReportHelper in its
        // place.
        RewardReportHelper.reportClick(success, adTemplate, null, reportParamsBuilder);
    }
}
