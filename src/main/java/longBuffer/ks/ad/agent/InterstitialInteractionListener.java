/*
 * Relays each interaction callback of a shown interstitial straight to the one request given at
 * construction. Unlike the full-screen listener, it records no shown flag in any agent.
 */
package longBuffer.ks.ad.agent;

import com.kwad.sdk.api.KsInterstitialAd;

import ad.manager.core.AdRequest;

/** A shown Kuaishou interstitial: its show, click and close reach the request. */
public class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {
    /**
     * The single request that all three callbacks report to; it is set once and never replaced.
     */
    private final AdRequest request;

    public InterstitialInteractionListener(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onAdShow() {
        request.onShown();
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
