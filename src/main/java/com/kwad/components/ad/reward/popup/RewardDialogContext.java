/*
 * Links a reward dialog to the reward page beneath it. The reward that the dialog's page reports
 * goes to the RewardStateManager singleton, together with the page's shared state and its ad.
 */
package com.kwad.components.ad.reward.popup;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.state2.RewardParams;
import com.kwad.components.ad.reward.state2.RewardStateManager;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogContext;

/** A reward dialog's context: the reward page it shows over, to which the page's reward goes. */
public class RewardDialogContext extends TachikomaDialogContext implements RewardDialogCallback {
    private final RewardCallerContext callerContext;

    public RewardDialogContext(RewardCallerContext callerContext) {
        this.callerContext = callerContext;
    }

    public RewardCallerContext getCallerContext() {
        return callerContext;
    }

    @Override
    public void dispatchReward(RewardParams param) {
        // With no caller context, the reward is dropped without an error.
        if (callerContext != null) {
            // The manager is given this page's state first and then the update for this page's ad,
            // in that order.
            RewardStateManager.getInstance().setCallerContext(callerContext);
            RewardStateManager.getInstance().updateState(callerContext.mAdTemplate, param);
        }
    }
}
