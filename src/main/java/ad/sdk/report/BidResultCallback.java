/*
 * Reports the bidding outcome for one rendered express ad. On a loss it sends a loss notification
 * with reason code 1 and the view's own eCPM after AdConfigLoader.randomJitterUp. On a win it asks
 * the request to show the NativeAdInfo held by the listener.
 * NativeExpressAdListener.onRenderSuccess creates one for each bidding request.
 */
package ad.sdk.report;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.bitmap.util.AppLog2;
import app.ad.box.AdConfigLoader;
import ad.manager.core.AdRequest;
import app.crypto.strings.StringDecoder;

public class BidResultCallback implements AdRequest.BiddingCallback {

    public final NativeExpressADView adView;
    public final NativeExpressAdListener listener;

    public BidResultCallback(NativeExpressAdListener nativeExpressAdListener, NativeExpressADView nativeExpressADView) {
        this.listener = nativeExpressAdListener;
        this.adView = nativeExpressADView;
    }

    @Override
    public void onFail() {
        AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 244));
        // The price passed is the view's eCPM adjusted by randomJitterUp, so the loss notice
        // carries that adjusted value rather than the raw bid.
        adView.sendLossNotification(AdConfigLoader.randomJitterUp(adView.getECPM()), 1, StringDecoder.decode(new byte[]{}, 104));
    }

    @Override
    public void onWin() {
        AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 99), NativeStringDecoder.decode(new byte[]{}, 73));
        // By now onRenderSuccess has given adInfo its media view and registrar, so showing it can
        // lead to ExposureRegisterCallback.registerAd.
        listener.request.showAd(listener.adInfo);
    }

}
