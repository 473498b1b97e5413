// Stands in for com.qq.e.ads.splash.SplashAD of the GDT ad SDK (closed, not served): fetching serves a
// plain splash (loaded); showing it in a container adds a plain view (present, exposure), counts down
// five seconds by the second (tick) and then dismisses; a tap is a click.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAd;

public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MS = 5000;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public void fetchAdOnly() {
        StandInAd.MAIN.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000));
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandInAd.MAIN.post(() -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            showAd(container);
        });
    }

    public void showAd(ViewGroup container) {
        final View view = StandInAd.view(container.getContext());
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        for (long left = SHOW_MS; left > 0; left -= 1000) {
            final long tick = left;
            StandInAd.MAIN.postDelayed(() -> listener.onADTick(tick), SHOW_MS - left);
        }
        StandInAd.MAIN.postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, SHOW_MS);
    }
}
