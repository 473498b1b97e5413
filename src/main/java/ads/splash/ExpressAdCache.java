package ads.splash;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;
import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.core.lib.base.util.view.ViewUtils;
import ad.manager.core.AdRequest;

/**
 * Tracks express ad views and ad objects in two sparse arrays keyed by request id, so removing one
 * request clears both entries and releases the request.
 */
public class ExpressAdCache extends PlaceholderHolder {
    public int position;
    public String key;
    public SparseArray<View> views = new SparseArray<>();
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();

    public static int dpToPx(float f) {
        Activity application = AdManager.getInstance().getLastActivity();
        float density = application.getResources().getDisplayMetrics().density;
        // Divides by density rather than multiplying, e.g. 90 at density 3.0 gives 30.5 and
        // truncates to 30.
        return (int) (0.5f + (f / density));
    }

    public void removeAdItem(AdRequest adRequest) {
        // The view is detached from its parent before its map entry is dropped; otherwise it would
        // stay on screen with no reference kept here.
        ViewUtils.removeFromParent(this.views.get(adRequest.getRequestId()));
        this.views.remove(adRequest.getRequestId());
        this.expressAds.remove(adRequest.getRequestId());
        // Release comes last because the earlier steps still read the request id.
        adRequest.release();
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 177));
    }
}
