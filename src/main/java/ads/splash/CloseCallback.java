/*
 * Cleans up an express ad when its request is closed. The cache entry under the request id is
 * removed before the ad is destroyed, so the loader's map never returns a destroyed ad.
 */
package ads.splash;

import android.util.SparseArray;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;

import ad.manager.core.AdRequest;

/**
 * 关闭时移除缓存并销毁广告
 */
public class CloseCallback implements AdRequest.AdCloseListener {
    public final ExpressInteractionListener interactionListener;

    public CloseCallback(ExpressInteractionListener listenerB) {
        interactionListener = listenerB;
    }

    @Override
    public void nativeClose() {
        ExpressLoadListener listenerA = interactionListener.loadListener;
        // If the ad is null, both the cache and the SDK are left untouched.
        if (interactionListener.expressAd != null) {
            SparseArray<TTNativeExpressAd> loadedAds = listenerA.loader.loadedAds;
            int requestCode = listenerA.adRequest.getRequestId();
            loadedAds.remove(requestCode);

            interactionListener.expressAd.destroy();
            AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 236));
        }
    }
}
