/*
 * Receives load results for one reward video request and drives its AdRequest through them. On
 * load it copies a media extra value into the request, marks it ready, records an Inspent event,
 * caches the ad in the loader and attaches a RewardInteractionListener. On caching, a bidding
 * request registers a BiddingCallback and reports its price, while any other request is marked
 * ready. An error reports failure with the SDK code and message.
 */
package ads.splash;

import android.text.TextUtils;

import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

import com.ads.headline.LogTags;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.m.codec.StringDecoder;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final RewardVideoLoader loader;
    public final AdRequest request;

    public RewardVideoLoadListener(RewardVideoLoader rewardVideoLoader, AdRequest request) {
        this.loader = rewardVideoLoader;
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        AppLog2.debug(LogTags.TAG, Base64DecryptKt.decrypt(new byte[]{}, 105) + message);
        // The numeric SDK error code is passed on as a string, alongside the message.
        request.reportFailure(String.valueOf(code), message);
    }

    //视频广告的素材加载完毕
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AppLog2.info(LogTags.TAG, StringDecoder.decode(new byte[]{}, 211) + request.getRequestId());
        // The extra is copied only when the media extra map exists and its checked entry is a
        // non-empty string.
        if ((ad.getMediaExtraInfo() != null) && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64DecryptKt.decrypt(new byte[]{}, 178)))) {
            request.putExtra(Base64DecryptKt.decrypt(new byte[]{}, 198), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 153)));
        }
        request.onReady();
        if (request.isBidding()) {
            // Bidding requests label the event with a media extra value and others with the
            // placement id. Concatenating with "" makes a string either way, so a missing entry
            // becomes the text null.
            Inspent.tjEvent(request, ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 241)) + "");
        } else {
            Inspent.tjEvent(request, request.getPlacementId() + "");
        }
        // Caching by request id lets BiddingCallback.onFail find this ad to report a loss and
        // evict it.
        loader.adCache.put(request.getRequestId(), ad);
        TTRewardVideoAd.RewardAdInteractionListener interactionListener = new RewardInteractionListener(this);
        //设置再看一次的交互监听
        ad.setRewardPlayAgainInteractionListener(interactionListener);
    }

    //视频素材缓存完毕
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decrypt(new byte[]{}, 13));
        if (request.isBidding()) {
            // The callback is set before the price is reported, so the request already holds it
            // when the bid is settled.
            request.setBiddingCallback(new BiddingCallback(this));
            Object obj = ad.getMediaExtraInfo().get(Base64DecryptKt.decrypt(new byte[]{}, 215));
            if (obj == null) {
                // A missing price ends the bid with a failure report that has an empty code, and
                // it returns before reportPrice.
                request.reportFailure("", StringDecoder.decode(new byte[]{}, 97));
                return;
            }
            request.reportPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 247)));
        } else {
            // Non-bidding requests already got onReady on load, so they receive it a second time
            // here.
            request.onReady();
        }
    }

    //兼容回调
    @Override
    public void onRewardVideoCached() {

    }
}
