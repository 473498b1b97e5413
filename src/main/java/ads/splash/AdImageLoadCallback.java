/*
 * Connects an image load to a native splash ad. A loaded bitmap goes to the owner together with
 * the activity and ad captured at construction, while a failed load logs and dismisses the owner.
 */
package ads.splash;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ads.headline.LogTags;
import com.m.codec.StringDecoder;

import app.image.cache.loader.ImageLoader;
import app.bitmap.util.AppLog2;

public class AdImageLoadCallback implements ImageLoader.LoadCallback {
    public final Activity activity;
    public final TTNativeAd ad;
    public final NativeSplashAd owner;

    @Override
    public void onLoadFail(String imageUrl, String error) {
        AppLog2.debug(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 64));
        // Any load failure dismisses with false; the image URL and error text are not passed on.
        this.owner.dismiss(false);
    }

    @Override
    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
        this.owner.showAd(this.activity, this.ad, bitmap);
        AppLog2.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 217));
    }

    public AdImageLoadCallback(NativeSplashAd owner, Activity activity, TTNativeAd ad) {
        this.owner = owner;
        this.activity = activity;
        this.ad = ad;
    }
}
