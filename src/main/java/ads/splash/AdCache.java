/*
 * Holds per-request ad state in sparse arrays keyed by each request's integer id: request info,
 * the loaded native ad, its first image and its container layout. It also keeps an active id,
 * which starts at -1, and a readiness flag that the listeners filling it share.
 */
package ads.splash;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import app.ads.view.NativeAdInfo;
import app.core.lib.base.util.view.ViewUtils;
import ad.manager.core.AdRequest;

public class AdCache {
    public SparseArray<NativeAdInfo> requests = new SparseArray<>();
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> images = new SparseArray<>();
    public int activeId = -1;
    public boolean ready = true;
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    /**
     * Notifies the request first, then empties and detaches its stored layout if there is one. The
     * map entry is removed even when none existed, and ready drops to false.
     */
    public void destroyAd(AdRequest adRequest) {
        adRequest.onClosed();
        FrameLayout remove = layouts.get(adRequest.getId());
        if (remove != null) {
            remove.removeAllViews();
            ViewUtils.removeFromParent(remove);
        }
        layouts.remove(adRequest.getId());
        ready = false;
    }
}
