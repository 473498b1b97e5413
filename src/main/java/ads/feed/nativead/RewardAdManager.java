/*
 * Mirrors the full-screen manager for Baidu rewarded video. Each request gets its own
 * RewardVideoAd, which is built on the current activity and stored by request id before loading so
 * that RewardListener can find it. Requests that arrive while the current ad is in the rewarded
 * state are queued. The rewardGranted flag is shared state written by RewardListener.
 */
package ads.feed.nativead;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;

public class RewardAdManager extends AdBidHelper {
    public SparseArray<RewardVideoAd> loadedAds = new SparseArray<>();
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * Reset on each show and set by a verified reward, so it reflects only the latest showing.
     */
    public boolean rewardGranted = false;
    public AdRequest currentAd;

    public void loadAd(AdRequest request) {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 184) + request.getId());
        if (currentAd != null && currentAd.getStatus() == AdRequest.STATUS_REWARDED) {
            if (!request.isBidding()) pendingAds.add(request);
            return;
        }
        RewardListener listener = new RewardListener(this, request);
        RewardVideoAd rewardVideoAd = new RewardVideoAd(AdManager2.getInstance().getCurrentActivity(), request.getPlacementId(), listener, false);
        loadedAds.put(request.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }
}
