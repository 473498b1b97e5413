package com.kwad.components.ad.reward.popup;

import android.content.Context;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.tachikoma.TachikomaRenderDelegate;

/** What a reward dialog's page is rendered with: the reward page, the dialog's duration, the context. */
public class RewardDialogRenderDelegate extends TachikomaRenderDelegate {
    public final RewardCallerContext callerContext;
    public final long durationMs;
    public final Context context;

    public RewardDialogRenderDelegate(RewardCallerContext callerContext, long durationMs, Context context) {
        this.callerContext = callerContext;
        this.durationMs = durationMs;
        this.context = context;
    }
}
