/*
 * Shows a loaded splash ad by wrapping the ad's view in a new frame laid over the current
 * activity's content. When the ad's show ends, the frame is emptied. None of these callbacks reach
 * any request.
 */
package longBuffer.ks.ad.agent;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.manager.core.AdManager2;

/** The load of the cold-start splash (KuaishouAdapter.openSplash): shown over the current activity until it ends. */
public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    private final SplashAgent agent;

    public SplashLoadListener(SplashAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        Activity activity = AdManager2.getInstance().getCurrentActivity();
        // With no current activity there is nowhere to attach the view, so the loaded ad is
        // dropped and never shown.
        if (activity == null) {
            return;
        }
        // Final so the end-of-show callback below can reach it.
        final FrameLayout frame = new FrameLayout(activity);
        frame.addView(ad.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShowEnd() {
                // Emptying the frame takes the ad's view off screen once its show ends.
                frame.removeAllViews();
            }
        }));
        // MATCH_PARENT in both directions makes the frame cover the whole window. addContentView
        // places it after the existing content, so it draws on top.
        activity.addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
