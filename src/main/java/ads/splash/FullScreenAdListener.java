package ads.splash;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;
import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;

/**
 * Forwards full-screen video callbacks to the AdRequest it was built with. Showing reports onShown
 * and a tracking event, a bar click shows a toast and reports onClicked, and closing reports
 * onClosed, drops the ad from the loader's fullScreenAds map by request id and then releases the
 * request. Skip and completion only log.
 */
public class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoLoader adManager;
    public final AdRequest adItem;

    @Override
    public void onAdClose() {
        AppLog2.debug(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 82));
        this.adItem.onClosed();
        // Removing by request id stops the loader from holding a closed ad; this runs before
        // release so the id is still read from a live request.
        this.adManager.fullScreenAds.remove(this.adItem.getRequestId());
        this.adItem.release();
    }

    public FullScreenAdListener(FullScreenVideoLoader adManager, AdRequest adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    @Override
    public void onAdShow() {
        this.adItem.onShown();
        // The tracking event runs after onShown and receives the same request.
        Inspent.tjShowEvent(this.adItem);
    }

    @Override
    public void onAdVideoBarClick() {
        Toast.makeText(AdManager2.getInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 80), Toast.LENGTH_SHORT).show();
        this.adItem.onClicked();
    }

    @Override
    public void onSkippedVideo() {
        AppLog2.debug(LogTags.TAG, NativeStringDecoder.decodeString(new byte[]{}, 62));
    }

    @Override
    public void onVideoComplete() {
        AppLog2.debug(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 201));
    }
}
