package ads.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import app.crypto.strings.Base64DecryptKt;
import com.ads.headline.HeadlineAdAdapter;
import com.m.codec.NativeStringDecoder;
import ad.manager.core.AdRequest;

public class SplashAdListener implements CSJSplashAd.SplashAdListener {
    public final SplashAdManager holder;

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        AppLog2.log(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 165));
        if (this.holder.pendingRequest == null) {
            AdRequest.AdType adType = AdRequest.AdType.CLICK;
            AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 31), adType, "");
        } else {
            this.holder.pendingRequest.onClicked();
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 40));
        if (this.holder.pendingRequest != null) {
            this.holder.pendingRequest.onComplete();
            this.holder.removeSplash(this.holder.pendingRequest);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        AppLog2.log(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 76));
        this.holder.shouldFinish = true;
        if (this.holder.pendingRequest == null) {
            AdRequest.AdType adType = AdRequest.AdType.SHOW;
            AdRequest.report(Base64DecryptKt.decryptBase64(new byte[]{}, 99), adType, "");
            return;
        }
        this.holder.pendingRequest.onShown();
        Inspent.tjShowEvent(this.holder.pendingRequest);
        MainHandler.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                boolean finished = SplashAdListener.this.holder.shouldFinish;
            }
        }, 6000L);
    }

    public SplashAdListener(SplashAdManager holder) {
        this.holder = holder;
    }
}
