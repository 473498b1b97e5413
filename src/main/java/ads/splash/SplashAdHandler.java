/*
 * Handles the ad SDK's splash callbacks for one OverlayManager host, reporting each outcome to
 * AdRequest.report under the host's label. A load or render failure removes the host's overlay. A
 * successful render puts the ad's view into the host's container and attaches a listener whose
 * close callback also removes the overlay. The host's overlay, container, label and showing flag
 * are the state these callbacks share.
 */
package ads.splash;

import android.view.View;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.m.codec.NativeStringDecoder;
import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdRequest;

import java.util.Objects;

public class SplashAdHandler implements TTAdNative.CSJSplashAdListener {
    /**
     * Host whose label tags every report and whose overlay and container the render and close
     * paths change.
     */
    public final OverlayManager host;

    public SplashAdHandler(OverlayManager host) {
        this.host = host;
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        AppLog2.debug(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 180) + error.getCode() + NativeStringDecoder.decodeString(new byte[]{}, 51) + error.getMsg());
        // A null host throws NullPointerException here, before any report is made.
        Objects.requireNonNull(host);
        AdRequest.AdType failType = AdRequest.AdType.FAIL;
        String unitId = host.label;
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 127), failType, unitId);
        // Nothing will be shown after a failure, so the overlay is torn down at once.
        host.removeOverlay();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        AppLog2.debug(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 202) + error.getMsg() + NativeStringDecoder.decodeString(new byte[]{}, 192) + error.getCode());
        Objects.requireNonNull(host);
        AdRequest.AdType failType = AdRequest.AdType.FAIL;
        String unitId = host.label;
        AdRequest.report(Base64DecryptKt.decryptBase64(new byte[]{}, 177), failType, unitId);
        host.removeOverlay();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        AppLog2.debug(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 193) + ad.getInteractionType());
        Objects.requireNonNull(host);
        AdRequest.AdType successType = AdRequest.AdType.SUCCESS;
        String unitId = host.label;
        // Success is reported before the overlay check, so a render that arrives after the overlay
        // is gone is still counted but never displayed.
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 190), successType, unitId);
        // A null overlay means the host has already been removed, so the splash view is dropped
        // instead of attached.
        if (host.overlay == null) {
            AppLog2.debug(HeadlineAdAdapter.TAG, new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 219)).append(false).append(host.overlay == null).toString());
            return;
        }
        View splashView = ad.getSplashView();
        // Clearing first leaves the splash view as the container's only child.
        host.container.removeAllViews();
        host.container.addView(splashView);
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                AppLog2.debug(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 115));
                OverlayManager manager = host;
                // Marks the host as displaying an ad once the SDK confirms the show.
                manager.showing = true;
                AdRequest.AdType showType = AdRequest.AdType.SHOW;
                String unitId = manager.label;
                AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 52), showType, unitId);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                AppLog2.debug(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 126));
                AdRequest.AdType clickType = AdRequest.AdType.CLICK;
                String unitId = host.label;
                AdRequest.report(Base64DecryptKt.decryptBase64(new byte[]{}, 137), clickType, unitId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int type) {
                AppLog2.debug(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 4));
                // Every close, whatever its type value, ends the splash by removing the overlay.
                host.removeOverlay();
            }
        });
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // Only logs; display starts from onSplashRenderSuccess.
        AppLog2.debug(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 58));
    }
}
