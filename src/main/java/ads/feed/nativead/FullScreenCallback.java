/*
 * Receives the bid outcome for one full-screen request: a win marks the request ready, and a loss
 * hands the manager's ad map and the request to the shared bid-failure handler.
 */
package ads.feed.nativead;

import ad.manager.core.AdRequest;

public class FullScreenCallback implements AdRequest.BiddingCallback {
    public final FullScreenListener listener;
    
    public FullScreenCallback(FullScreenListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onWin() {
        listener.request.onReady();
    }
    
    @Override
    public void onFail() {
        listener.adManager.handleBidFailure(listener.adManager.loadedAds, listener.request);
    }
}
