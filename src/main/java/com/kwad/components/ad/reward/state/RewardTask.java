package com.kwad.components.ad.reward.state;

/** A step that a reward asks for: whether it is done, its key and its label on the page. */
public interface RewardTask {
    boolean isCompleted();

    String getStateKey();

    String getStateLabel();
}
