package ads.feed.nativead;

import ads.core.manager.request.AdInfo2;

public class InterstitialBidCallback implements AdInfo2.BiddingCallback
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
