package ads.splash;

import app.ad.box.AdConfigLoader;
import app.bitmap.util.AppLog2;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdRequest;

/**
 * 竞价结果回调：胜出时上报并通知就绪，失败时上报并移除缓存
 */
public class BidResultCallback implements AdRequest.BiddingCallback {
    public final ExpressInteractionListener interactionListener;

    public BidResultCallback(ExpressInteractionListener listenerB) {
        interactionListener = listenerB;
    }

    @Override
    public void onFail() {
        AppLog2.debug2(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 183));
        if (interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.adRequest.getRequestKey()) != null) {
            TTClientBidding bidding = (TTClientBidding) interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.adRequest.getRequestKey());
            int randomDown = AdConfigLoader.randomJitterUp((Integer) interactionListener.loadListener.loader.loadedAds.get(interactionListener.loadListener.adRequest.getRequestKey()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 163)));
            double d = (double) randomDown;
            bidding.loss(d, NativeStringDecoder.decodeString(new byte[]{}, 3), (String) null);
        }

        interactionListener.loadListener.loader.loadedAds.remove(interactionListener.loadListener.adRequest.getRequestKey());
    }

    @Override
    public void onWin() {
        AppLog2.debug2(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 71));
        int randomDown = AdConfigLoader.randomJitterDown((Integer) interactionListener.expressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 231)));
        double d = (double) randomDown;
        interactionListener.expressAd.win(d);
        interactionListener.loadListener.adRequest.notifyAdReady(interactionListener.nativeAdInfo);
    }
}
