package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.manager.core.AdRequest;

/** The load of a Kuaishou interstitial: the ad is kept by its request id and the request is ready. */
public class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    private final InterstitialAgent agent;
    private final AdRequest request;

    public InterstitialLoadListener(InterstitialAgent agent, AdRequest request) {
        this.agent = agent;
        this.request = request;
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
        agent.ads.put(request.getRequestId(), ads.get(0));
        request.onReady();
    }
}
