package ads.splash;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.m.codec.StringDecoder;

import app.ad.box.AdConfigLoader;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class BidResultCallback implements AdRequest.BiddingCallback {
    public final SplashAdListener listener;

    public BidResultCallback(SplashAdListener splashAdListener) {
        this.listener=splashAdListener;
    }

    @Override
    public void onWin() {
        this.listener.request.onAdReady();
        AppLog2.debug2(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 26) + listener.request.getRequestId());
    }

    @Override
    public void onFail() {
        if(this.listener.outer.ads.get(listener.request.getRequestId())!=null) {
            TTClientBidding bidding = this.listener.outer.ads.get(listener.request.getRequestId());
            bidding.loss((double) AdConfigLoader.randomJitterUp((Integer) this.listener.outer.ads.get(listener.request.getRequestId()).getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 99))), StringDecoder.decodeString(new byte[]{}, 111),null);
        }
        this.listener.outer.ads.remove(this.listener.request.getRequestId());
    }

}
