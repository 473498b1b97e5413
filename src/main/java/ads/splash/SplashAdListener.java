/*
 * Receives the ad SDK's splash load, render and interaction callbacks and passes each outcome on
 * to the matching AdRequest or to the SplashAdManager. Load and render callbacks use the request
 * and manager given to the two-argument constructor, and a rendered ad is stored in the manager's
 * ads map under the request id. Click, close and show callbacks read the manager held in holder
 * and act on its pendingRequest, falling back to a static AdRequest.report when it is null. A
 * close ends in SplashAdManager.removeSplash, which tears the splash down on the main thread.
 */
package ads.splash;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.m.codec.StringDecoder;

import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.MainHandler;
import com.m.codec.NativeStringDecoder;

public class SplashAdListener implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    /**
     * Manager whose ads map receives each ad that renders successfully.
     */
    public SplashAdManager outer;
    /**
     * Request that this listener's load and render callbacks report to.
     */
    public AdRequest request;

    /**
     * Sets only outer and request, so the callbacks that read holder depend on it being set some
     * other way.
     */
    public SplashAdListener(SplashAdManager splashAdManager, AdRequest adRequest) {
        this.outer = splashAdManager;
        this.request = adRequest;
    }

    /**
     * Readiness is only reported here, after rendering, because onSplashLoadSuccess is empty.
     * Bidding requests stop after reporting a price or an error and never reach onReady; all other
     * requests end with onReady.
     */
    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        AppLog2.debug2(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 209) + request.getRequestId());
        // Keyed by request id, so a second render for the same id replaces the earlier ad.
        outer.ads.put(request.getRequestId(), csjSplashAd);
        // The value is copied into the request extras only when the media extra map exists and the
        // looked-up entry is a non-empty string.
        if (csjSplashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 73)))) {
            request.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 155), (String) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 250)));
        }
        request.markLoaded();
        // A bidding request reports the price the SDK put in the media extras, and any other
        // request reports its own configured price; both are turned into strings by appending an
        // empty string.
        if (request.isBidding()) {
            Inspent.tjEvent(request, csjSplashAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 130)) + "");
        } else {
            Inspent.tjEvent(request, request.getPrice() + "");
        }
        if (request.isBidding()) {
            // Registered before the price is reported, so the bid result can reach this listener.
            request.setBiddingCallback(new BidResultCallback(this));
            if (csjSplashAd.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 125)) != null) {
                // The media extra value is cast straight to Integer, so it must hold an Integer
                // and not some other number type.
                request.reportPrice((Integer) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 56)));
                return;
            } else {
                request.onError("", StringDecoder.decodeString(new byte[]{}, 206));
                return;
            }
        }
        request.onReady();
        AppLog2.debug2(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 80) + request.getRequestId());
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        request.onError("", Base64DecryptKt.decryptBase64(new byte[]{}, 10));
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd bean) {

    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // Forwards the SDK error code as a string together with its message.
        AppLog2.log(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 50) + error.getCode() + StringDecoder.decodeString(new byte[]{}, 73) + error.getMsg());
        request.onError(String.valueOf(error.getCode()), error.getMsg());
    }

    public SplashAdManager holder;

    /**
     * Clicks that arrive with no pending request still go out through the static AdRequest.report
     * with the CLICK type.
     */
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
        // A close with no pending request does nothing, so no teardown happens.
        if (this.holder.pendingRequest != null) {
            this.holder.pendingRequest.onClosed();
            this.holder.removeSplash(this.holder.pendingRequest);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        AppLog2.log(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 76));
        // Set before the null check so that a later removeSplash calls finish on the request even
        // when no pending request was attached at show time.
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

    /**
     * Sets only holder, for the interaction callbacks; request and outer stay null.
     */
    public SplashAdListener(SplashAdManager holder) {
        this.holder = holder;
    }
}
