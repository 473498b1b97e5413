/*
 * Shows a full-screen native ad. It reads the ad's id from the start intent, asks AdManager2 for
 * that ad and its prepared view data, and closes at once unless the result is a NativeAdInfo. A
 * PopupAdView draws the ad, its close listener finishes the screen, and the view it hands back
 * goes into an empty FrameLayout that is the content.
 */
package com.display;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.base.IInApp;

import ad.banner.layout.PopupAdView;
import ad.manager.core.AdManager2;
import ad.manager.core.ViewHost;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.crypto.strings.Base64DecryptKt;

/**
 * The screen of a full-screen native ad, which the native-view dispatcher starts with the ad's id:
 * the loaded ad in the popup template; the screen closes with the ad.
 */
public class AdActivity extends Activity implements IInApp {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the intent extra whose key the decrypt call returns, or is -1 when
        // there is no such extra.
        int id = getIntent().getIntExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 36), -1);
        AdContainer ad = AdManager2.getInstance().prepareAdView(AdManager2.getInstance().getAdById(id));
        // instanceof is false for null as well, so an ad that is missing or not prepared also ends
        // the screen.
        if (!(ad instanceof NativeAdInfo)) {
            finish();
            return;
        }
        final FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        PopupAdView adView = new PopupAdView(this, (NativeAdInfo) ad);
        adView.setOnCloseListener(this::finish);
        adView.showAd(new ViewHost() {
            @Override
            public Activity getActivity() {
                return AdActivity.this;
            }

            @Override
            public void onImageReady(View view, String secondary) {
                // A view is added only once. One that already has a parent is left alone, since
                // addView throws for such a view.
                if (view.getParent() == null) {
                    frame.addView(view);
                }
            }
        });
    }
}
