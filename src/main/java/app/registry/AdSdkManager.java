package app.registry;

import android.view.View;

/** The ad SDK's manager module that ComponentHolder holds. */
public interface AdSdkManager {
    boolean canShow(String placementId, String sceneId, boolean landscape, boolean downloadAllowed, boolean installed);

    void bindView(View view, int requestId, String placementId, String sceneId);

    boolean isAvailable(String name);
}
