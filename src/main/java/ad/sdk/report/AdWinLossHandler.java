/*
 * Handles the bidding outcome for one loaded ad. A win shows the prepared NativeAdInfo through the
 * request. A loss sends the SDK a loss notification, priced by AdConfigLoader.randomJitterUp
 * applied to the ad's own ECPM, with reason code 1. It then removes the cached ad, so a later
 * releaseAd finds nothing and sends no second notice.
 */
package ad.sdk.report;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.ad.box.AdConfigLoader;
import ad.manager.core.AdRequest;

public class AdWinLossHandler implements AdRequest.BiddingCallback {

    private final AdLoadListener loadListener;
    private final NativeAdInfo adInfo;
    private final NativeUnifiedADData data;

    public AdWinLossHandler(AdLoadListener loadListener, NativeAdInfo adInfo, NativeUnifiedADData data) {
        this.loadListener = loadListener;
        this.adInfo = adInfo;
        this.data = data;
    }

    @Override
    public void onWin() {
        AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 156), NativeStringDecoder.decode(new byte[]{}, 235));
        loadListener.request.showAd(this.adInfo);
    }

    @Override
    public void onFail() {
        AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 24), NativeStringDecoder.decode(new byte[]{}, 171));

        this.data.sendLossNotification(AdConfigLoader.randomJitterUp(this.data.getECPM()), 1, NativeStringDecoder.decode(new byte[]{}, 33));

        // Removing the entry by request id keeps releaseAd from sending a second loss notification
        // for this request.
        NativeAdRenderer.getAdCache(loadListener.renderer).remove(loadListener.request.getRequestId());
    }
}
