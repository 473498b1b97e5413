/*
 * Reports the outcome of a bidding request as a win or loss on the ad concerned. Each instance
 * serves one of two paths, chosen by constructor: the express path built from an
 * ExpressInteractionListener, or the splash path built from a SplashAdListener. Only the splash
 * constructor sets listener, so a non-null listener sends both callbacks to the splash methods. On
 * a loss the request's entry leaves the ad map. On a win the ad is either shown or the request is
 * marked ready.
 */
package ads.splash;

import app.ad.box.AdConfigLoader;
import app.bitmap.util.AppLog2;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdRequest;
import com.ads.headline.HeadlineAdAdapter;
import com.m.codec.StringDecoder;
import app.crypto.strings.Base64DecryptKt;

/**
 * 竞价结果回调：胜出时上报并通知就绪，失败时上报并移除缓存
 */
public class BidResultCallback implements AdRequest.BiddingCallback {
    public ExpressInteractionListener interactionListener;

    public BidResultCallback(ExpressInteractionListener listenerB) {
        interactionListener = listenerB;
    }

    @Override
    public void onFail() {
        // The splash listener's path (second constructor), else the express one
        if (listener != null) {
            onSplashFail();
            return;
        }
        AppLog2.debug2(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 183));
        // The loss is reported only while the ad is still cached, for example if CloseCallback has
        // not already removed it. The removal below runs either way, so the request id leaves the
        // map after every failure.
        if (interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.adRequest.getRequestId()) != null) {
            TTClientBidding bidding = (TTClientBidding) interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.adRequest.getRequestId());
            int randomDown = AdConfigLoader.randomJitterUp((Integer) interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.adRequest.getRequestId()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 163)));
            double d = (double) randomDown;
            bidding.loss(d, NativeStringDecoder.decodeString(new byte[]{}, 3), (String) null);
        }

        interactionListener.loadListener.loader.loadedAds.remove(interactionListener.loadListener.adRequest.getRequestId());
    }

    @Override
    public void onWin() {
        if (listener != null) {
            onSplashWin();
            return;
        }
        AppLog2.debug2(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 71));
        // The win is reported on the ad held by the interaction listener, not on a cache lookup.
        // The already rendered NativeAdInfo is then passed to showAd, because bidding requests are
        // not shown until this call.
        int randomDown = AdConfigLoader.randomJitterDown((Integer) interactionListener.expressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 231)));
        double d = (double) randomDown;
        interactionListener.expressAd.win(d);
        interactionListener.loadListener.adRequest.showAd(interactionListener.nativeAdInfo);
    }

    public SplashAdListener listener;

    public BidResultCallback(SplashAdListener splashAdListener) {
        this.listener=splashAdListener;
    }

    /**
     * A splash win only marks the request ready and logs its id; no win price is reported on this
     * path.
     */
    private void onSplashWin() {
        this.listener.request.onReady();
        AppLog2.debug2(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 26) + listener.request.getRequestId());
    }

    /**
     * Mirrors the express loss path on the splash listener's own ad map: the loss is reported only
     * if an ad is cached, and the entry is removed in every case.
     */
    private void onSplashFail() {
        if(this.listener.outer.ads.get(listener.request.getRequestId())!=null) {
            TTClientBidding bidding = this.listener.outer.ads.get(listener.request.getRequestId());
            bidding.loss((double) AdConfigLoader.randomJitterUp((Integer) this.listener.outer.ads.get(listener.request.getRequestId()).getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 99))), StringDecoder.decodeString(new byte[]{}, 111),null);
        }
        this.listener.outer.ads.remove(this.listener.request.getRequestId());
    }
}
