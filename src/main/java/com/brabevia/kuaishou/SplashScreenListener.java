package com.brabevia.kuaishou;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.manager.core.AdRequest;
import longBuffer.ks.ad.agent.SplashAgent;

/** The load of a Kuaishou splash ad that the engine asked for: the ad is kept by its request id and the request is ready. */
public class SplashScreenListener implements KsLoadManager.SplashScreenAdListener {
    private final SplashAgent agent;
    private final AdRequest request;

    public SplashScreenListener(SplashAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        agent.ads.put(request.getRequestId(), ad);
        request.onReady();
    }
}
