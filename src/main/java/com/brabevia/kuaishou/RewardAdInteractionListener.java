package com.brabevia.kuaishou;

import com.kwad.sdk.api.KsRewardVideoAd;

import ad.manager.core.AdRequest;
import longBuffer.ks.ad.agent.RewardVideoAgent;

/** A shown Kuaishou reward video: its start, verified reward (marked in the agent), click and close reach the request. */
public class RewardAdInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    private final RewardVideoAgent agent;
    private final AdRequest request;

    public RewardAdInteractionListener(RewardVideoAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onVideoPlayStart() {
        request.onShown();
    }

    @Override
    public void onRewardVerify() {
        agent.shouldReward = true;
        request.onRewardGranted();
    }

    @Override
    public void onAdClicked() {
        request.onClicked();
    }

    @Override
    public void onPageDismiss() {
        request.onClosed();
    }
}
