package longBuffer.ks.ad.agent;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

/** The Kuaishou splash ads: the loaded ads by request id, the cold splash's ad unit, and their show on the engine's host. */
public class SplashAgent {
    private static final SplashAgent INSTANCE = new SplashAgent();
    public static String codeId;
    public static final AdExposureFailedReason adInfo = new AdExposureFailedReason();
    public final HashMap<Integer, KsSplashScreenAd> ads = new HashMap<>();

    public static SplashAgent getInstance() {
        return INSTANCE;
    }

    /** Places the splash's view through the host; its show, click and end reach the request. */
    public void show(final AdRequest request, ViewHost host, KsSplashScreenAd ad) {
        View view = ad.getView(host.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {
                request.onShown();
            }

            @Override
            public void onAdClicked() {
                request.onClicked();
            }

            @Override
            public void onAdShowEnd() {
                request.onClosed();
            }
        });
        host.onImageReady(view, request.getType());
    }
}
