/*
 * Turns Baidu rewarded video events for one request into AdRequest updates and manager state. It
 * follows the same load, bid, show, close and failure path as the full-screen listener. It adds
 * reward verification, which records a granted reward on the manager's shared flag and notifies
 * the request.
 */
package ads.feed.nativead;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;

public class RewardListener implements RewardVideoAd.RewardVideoAdListener {
    public final RewardAdManager adManager;
    public final AdRequest request;
    
    public RewardListener(RewardAdManager adManager, AdRequest request) {
        this.adManager = adManager;
        this.request = request;
    }
    
    @Override
    public void onAdShow() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 176));
        request.onShown();
        // Each showing starts unrewarded, and only a later verified callback sets the flag again.
        adManager.rewardGranted = false;
        Inspent.tjShowEvent(request);
    }
    
    @Override
    public void onRewardVerify(boolean verified) {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 207) + verified);
        // An unverified reward is only logged, and neither the flag nor the request changes.
        if (verified) {
            adManager.rewardGranted = true;
            request.onRewardGranted();
        }
    }
    
    @Override
    public void onAdClick() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 185));
        request.onClicked();
    }
    
    @Override
    public void playCompletion() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 169));
    }
    
    @Override
    public void onAdClose(float playScale) {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 40));
        if (adManager.rewardGranted) {
            request.onClosed();
        } else {
            request.onClosed();
        }
        // The request is released after closing whether or not a reward was granted. Then the
        // oldest queued request is loaded and removed from the front of the queue.
        request.release();
        if (adManager.pendingAds.size() > 0) {
            adManager.loadAd(adManager.pendingAds.get(0));
            adManager.pendingAds.remove(0);
        }
    }
    
    @Override
    public void onAdSkip(float playScale) {
    }
    
    @Override
    public void onAdFailed(String reason) {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 145) + reason);
        // Removing the failed ad keeps later lookups by this request id from finding it.
        adManager.loadedAds.remove(request.getId());
        request.reportFailure("", reason);
    }
    
    @Override
    public void onVideoDownloadSuccess() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 174));
    }
    
    @Override
    public void onVideoDownloadFailed() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 254));
    }
    
    @Override
    public void onAdLoaded() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 201));
        request.markLoaded();
        if (request.isBidding()) {
            RewardVideoAd rewardVideoAd = adManager.loadedAds.get(request.getId());
            // The callback is attached before any price or failure is reported.
            request.setBiddingCallback(new RewardCallback(this));
            // Bidding needs the stored ad and a non-empty ECPM level that parses as an integer;
            // for example, level "85" is tracked as "85" and reported as price 85.
            if (rewardVideoAd != null && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                int ecpmLevel = Integer.parseInt(rewardVideoAd.getECPMLevel());
                StringBuilder sb = new StringBuilder();
                sb.append(ecpmLevel);
                sb.append("");
                Inspent.tjEvent(request, sb.toString());
                request.reportPrice(ecpmLevel);
            } else {
                request.reportFailure("", NativeStringDecoder.decodeString(new byte[]{}, 118));
            }
        } else {
            // Non-bidding requests track their own price and become ready without waiting for a
            // bid.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(request.getPrice());
            sb2.append("");
            Inspent.tjEvent(request, sb2.toString());
            request.onReady();
        }
    }
}
