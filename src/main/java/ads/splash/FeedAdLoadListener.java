package ads.splash;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.headline.LogTags;
import com.m.codec.StringDecoder;
import app.core.util.common.log.AppLog;
import app.codec.strings.cipher.StringCipher;
import app.image.cache.loader.BitmapLoader;
import app.core.ad.manager.AdManager;
import ad.manager.core.AdRequest;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    public final AdRequest adRequest;
    public final AdCache cache;

    @Override
    public void onError(int code, String message) {
        AppLog.debug(LogTags.TAG, StringCipher.decode(new byte[]{}, 153) + message);
        adRequest.reportError(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        adRequest.onLoaded();
        if (ads.isEmpty() || ads.get(0) == null) {
            AppLog.debug(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 248));
            adRequest.reportError("", StringCipher.decode(new byte[]{}, 146));
            return;
        }

        AppLog.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 47));
        TTNativeAd nativeAd = ads.get(0);
        if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 0 &&
                nativeAd.getImageList().get(0).getImageUrl() != null) {
            BitmapLoader.getInstance().loadBitmap(AdManager.getInstance().getApplication(),
                    nativeAd.getImageList().get(0).getImageUrl(), new BitmapLoader.LoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            if (nativeAd != null && nativeAd.getMediaExtraInfo() != null) {
                                if (!TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 97)))) {
                                    adRequest.setExtra(
                                            StringDecoder.decodeString(new byte[]{}, 11),
                                            (String) nativeAd.getMediaExtraInfo().get(
                                                    StringCipher.decode(new byte[]{}, 93)));
                                }
                            }
                            if (adRequest.isMediaExtraEnabled()) {
                                Inspent.tjEvent(adRequest, nativeAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 233)) + "");
                            } else {
                                Inspent.tjEvent(adRequest, (adRequest.getDefaultTag() + ""));
                            }
                            adRequest.onTracked();
                            cache.nativeAds.put(adRequest.getId(), nativeAd);
                            cache.images.put(adRequest.getId(), bitmap);
                        }

                        @Override
                        public void onLoadFail(String url, String message) {
                            AppLog.debug(LogTags.TAG, StringCipher.decode(new byte[]{}, 79));
                            adRequest.reportError("", StringCipher.decode(new byte[]{}, 113));
                        }
                    });
        } else {
            adRequest.reportError("",
                    StringDecoder.decodeString(new byte[]{}, 77));
        }
    }

    public FeedAdLoadListener(AdCache adCache, AdRequest adRequest) {
        this.cache = adCache;
        this.adRequest = adRequest;
    }
}
