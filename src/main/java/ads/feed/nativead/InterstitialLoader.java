/*
 * Creates and starts SDK interstitial loads, keeping each created ad in loadedAds under its
 * request's ad id so that listeners and loss notices can find it. While currentRequest has the
 * rewarded status, new non-bidding requests are queued in pendingRequests and bidding ones are
 * dropped. The queue is drained one request at a time as ads close.
 */
package ads.feed.nativead;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.app.config.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class InterstitialLoader extends AdBidHelper
{
    public SparseArray<ExpressInterstitialAd> loadedAds = new SparseArray<>();
    public AdRequest currentRequest;
    public List<AdRequest> pendingRequests = new ArrayList<>();

    public void loadAd(final AdRequest adInfo)
    {
        if (currentRequest != null && currentRequest.getStatus() == AdRequest.STATUS_REWARDED)
        {
            if (!adInfo.isBidding())
            {
                pendingRequests.add(adInfo);
            }
            return;
        }
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(AdManager2.getInstance().getCurrentActivity(), adInfo.getPlacementId());
        expressInterstitialAd.setLoadListener(new InterstitialAdListener(this, adInfo));
        // Stored before load is called so the listener's lookups by ad id find this instance. An
        // existing entry with the same id is replaced.
        loadedAds.put(adInfo.getAdId(), expressInterstitialAd);

        expressInterstitialAd.load();
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 81) + adInfo.getAdId());
    }
}
