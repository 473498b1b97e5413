// Stands in for com.bytedance.sdk.openadsdk.CSJSplashAd of the Pangle ad SDK (closed, not served): a
// splash whose view is a plain block; it is shown when on a window, a tap is a click and it closes
// itself after five seconds (close type 1).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd extends PangleStandIn {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    private static final long SHOW_MS = 5000;
    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = view(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // the show is reported once the view is on screen, after the call that placed it
                MAIN.post(() -> {
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                });
                MAIN.postDelayed(() -> {
                    if (listener != null) {
                        listener.onSplashAdClose(CSJSplashAd.this, 1);
                    }
                }, SHOW_MS);
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A splash that the SDK names through a bridge: it has no view of its own. */
    protected CSJSplashAd() {
        view = null;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
