/*
 * Passes the bidding outcome for one interstitial request back to its listener: a win marks the
 * request ready, and a loss sends the loss notice through the loader's handleBidFailure, which
 * also drops the cached ad.
 */
package ads.feed.nativead;

import ad.manager.core.AdRequest;

public class InterstitialBidCallback implements AdRequest.BiddingCallback
{
    public final InterstitialAdListener listener;

    public InterstitialBidCallback(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onWin()
    {
        listener.adInfo.onReady();
    }

    @Override
    public void onFail()
    {
        listener.loader.handleBidFailure(listener.loader.loadedAds, listener.adInfo);
    }
}
