package com.kwad.components.ad.reward;

/** The reward page's playback: a dialog shown over the page pauses it. */
public class RewardPlayModule {
    public boolean paused;

    public void onDialogShown() {
        paused = true;
    }
}
