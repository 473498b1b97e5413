/*
 * Creates and starts a Baidu full-screen video load for each ad request, storing the ad by request
 * id so its listener can find it, or queues the request while the current one is in the rewarded
 * state.
 */
package ads.feed.nativead;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;

public class FullScreenAdManager extends AdBidHelper {
    public SparseArray<FullScreenVideoAd> loadedAds = new SparseArray<>();
    public List<AdRequest> pendingAds = new ArrayList<>();
    public AdRequest current;

    public void loadAd(AdRequest request) {
        // Bidding requests that arrive in this state are dropped rather than queued.
        if (current != null && current.getStatus() == AdRequest.STATUS_REWARDED) {
            if (!request.isBidding()) pendingAds.add(request);
            return;
        }
        FullScreenListener listener = new FullScreenListener(this, request);
        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdManager2.getInstance().getApplication(), request.getPlacementId(), listener, false);
        loadedAds.put(request.getId(), fullScreenVideoAd);
        fullScreenVideoAd.load();
    }

}
