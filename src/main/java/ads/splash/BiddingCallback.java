/*
 * Reports the result of a bidding round for a reward video ad that RewardVideoLoadListener cached
 * by request id. A loss reports a price to the cached ad and evicts it from the loader's cache. A
 * win marks the request ready.
 */
package ads.splash;

import ad.manager.core.AdRequest;
import app.ad.box.AdConfigLoader;
import app.crypto.strings.Base64DecryptKt;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.m.codec.StringDecoder;

public class BiddingCallback implements AdRequest.BiddingCallback {

    public final RewardVideoLoadListener listener;

    public BiddingCallback(RewardVideoLoadListener rewardVideoLoadListener) {
        this.listener = rewardVideoLoadListener;
    }

    @Override
    public void onFail() {
        // When no ad is cached for this request id, the loss report is skipped, but the remove
        // below still runs for that key.
        if (listener.loader.adCache.get(listener.request.getRequestId()) != null) {
            //竞价失败,上报 loss
            TTClientBidding adObj = (TTClientBidding) listener.loader.adCache.get(listener.request.getRequestId());
            // The loss price is an integer taken from the ad's media extra info. It is adjusted by
            // AdConfigLoader.randomJitterUp and then widened to double.
            adObj.loss((double) AdConfigLoader.randomJitterUp(((Integer) listener.loader.adCache.get(listener.request.getRequestId()).getMediaExtraInfo()
                    .get(StringDecoder.decode(new byte[]{}, 249)))), Base64DecryptKt.decrypt(new byte[]{}, 188), null);
        }
        //竞价失败的缓存清除
        listener.loader.adCache.remove(listener.request.getRequestId());
    }

    @Override
    public void onWin() {
        //竞价成功
        listener.request.onReady();
    }
}
