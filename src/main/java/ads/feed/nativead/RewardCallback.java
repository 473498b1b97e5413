/*
 * Delivers the bid outcome for one rewarded video request: a win marks it ready, and a loss passes
 * the manager's ad map and the request to the shared bid-failure handler.
 */
package ads.feed.nativead;

import ad.manager.core.AdRequest;

public class RewardCallback implements AdRequest.BiddingCallback {
    public final RewardListener listener;
    
    public RewardCallback(RewardListener listener) {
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
