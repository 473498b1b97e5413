/*
 * Declares a bridge to an ad network: lifecycle via prepare and destroy, availability and
 * readiness checks, priority, events, view binding, and callback-based load and show.
 */
package app.ads.sdk;

import android.view.View;

import app.ads.callback.IntCallback;
import app.ads.callback.IntListener;

public interface AdNetworkBridge {
    void prepare();
    void destroy();
    void loadWithCallback(int networkIndex, String placementId, String adType, IntListener callback);

    int getVersion();
    boolean isAvailable(String adUnitId);

    /**
     * Shares its exact parameter list with canShow, so callers can run both checks with the same
     * arguments.
     */
    boolean canRequest(String adUnitId, String adType,
                       boolean isFullscreen, boolean requireNetwork,
                       boolean requireContext);

    boolean canShow(String adUnitId, String adType,
                    boolean isFullscreen, boolean requireNetwork,
                    boolean requireContext);

    void sendEvent(int eventType, String eventData);

    boolean isLoaded(String placementId);

    int getPriority(boolean isFullscreen);

    boolean isVideoReady();

    void bindView(View view, int flags, String advert, String appnext);
    void showWithCallback(int group, String setunit, String accountId, IntCallback callback);
}
