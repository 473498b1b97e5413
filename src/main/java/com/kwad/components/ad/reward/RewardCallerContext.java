package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The reward page's state that its handlers share: its ad, its playback, whether its reward status
 * is locked, the reward's fraud check (0 not checked, 2 passed, 3 found fraudulent) and its code.
 */
public class RewardCallerContext {
    public AdTemplate mAdTemplate;
    public AdResultData mAdResultData;
    public final RewardPlayModule playModule = new RewardPlayModule();
    public PlayableController playableController;
    public boolean statusLocked;
    public int fraudVerifyState;
    public int fraudVerifyCode;

    public boolean isStatusLocked() {
        return statusLocked;
    }
}
