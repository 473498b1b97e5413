/*
 * Adapts a dislike dialog to the native ad view's close listener, so tapping close opens that
 * dialog.
 */
package ads.splash;

import app.ads.view.NativeAdView.CloseListener;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeDialogCloser implements CloseListener {
    public final TTAdDislike dislike;

    public DislikeDialogCloser(TTAdDislike dislike) {
        this.dislike = dislike;
    }

    @Override
    public void onClose() {
        dislike.showDislikeDialog();
    }
}
