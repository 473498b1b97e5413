/*
 * Turns Baidu full-screen video events for one request into AdRequest updates. A load leads either
 * to a price report with a bidding callback or straight to readiness, and shows and clicks pass to
 * the request. A close releases the request and starts the manager's next queued request, while a
 * failure drops the ad from the manager's map.
 */
package ads.feed.nativead;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.util.text.builder.TextBuilder;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;

public class FullScreenListener implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final FullScreenAdManager adManager;
    public final AdRequest request;
    
    public FullScreenListener(FullScreenAdManager adManager, AdRequest request) {
        this.adManager = adManager;
        this.request = request;
    }
    
    @Override
    public void onAdShow() {
        request.onShown();
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 254));
        Inspent.tjShowEvent(request);
    }
    
    @Override
    public void onAdClick() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 138));
        request.onClicked();
    }
    
    @Override
    public void playCompletion() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 159));
    }
    
    @Override
    public void onAdClose(float playScale) {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 254));
        request.onClosed();
        request.release();
        // After release, the oldest queued request is loaded and only then removed from the front
        // of the queue, so each close starts at most one queued load.
        if (adManager.pendingAds.size() > 0) {
            adManager.loadAd(adManager.pendingAds.get(0));
            adManager.pendingAds.remove(0);
        }
    }
    
    @Override
    public void onAdSkip(float playScale) {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 237));
    }
    
    @Override
    public void onAdFailed(String reason) {
        TextBuilder.appendDecoded(new byte[]{}, 212, new StringBuilder(), reason, BaiduAdapter.TAG);
        // Drops the failed ad from the manager's map so later lookups by this request id miss it.
        adManager.loadedAds.remove(request.getId());
        request.reportFailure("", reason);
    }
    
    @Override
    public void onVideoDownloadSuccess() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 113));
    }
    
    @Override
    public void onVideoDownloadFailed() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 110));
    }
    
    @Override
    public void onAdLoaded() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 66));
        request.markLoaded();
        if (request.isBidding()) {
            FullScreenVideoAd fullScreenVideoAd = adManager.loadedAds.get(request.getId());
            // The bidding callback is attached before either a price or a failure is reported for
            // this request.
            request.setBiddingCallback(new FullScreenCallback(this));
            // A price is reported only if the ad is still stored and its ECPM level is non-empty,
            // and the level must parse as an integer; for example, "120" is tracked as "120" and
            // reported as price 120.
            if (fullScreenVideoAd != null && !TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                int ecpmLevel = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                Inspent.tjEvent(request, ecpmLevel + "");
                request.reportPrice(ecpmLevel);
            } else {
                request.reportFailure("", Base64DecryptKt.decryptBase64(new byte[]{}, 50));
            }
        } else {
            // Non-bidding requests skip the price step: the request's own price is tracked and the
            // request is marked ready at once.
            Inspent.tjEvent(request, request.getPrice() + "");
            request.onReady();
        }
    }
}
