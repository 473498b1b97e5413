package ads.splash;

import android.app.Activity;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdRequest;
import ad.manager.core.AdRequest.AdType;
import app.core.util.common.image.ImageLoader;
import app.core.util.common.log.AdLog;
import app.text.decode.impl.strings.StringDecoder;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final NativeSplashAd callback;
    public final String codeId;
    public final Activity activity;

    public FeedAdLoadListener(NativeSplashAd nativeSplashAd, String str, Activity activity) {
        this.callback = nativeSplashAd;
        this.codeId = str;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        AdLog.debug(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 44) + str);
        this.callback.dismiss(false);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        AdRequest.report(NativeStringDecoder.decodeString(new byte[0], 187), AdType.FEED, this.codeId);
        if (list.isEmpty() || list.get(0) == null) {
            AdLog.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 85));
            this.callback.dismiss(false);
            return;
        }
        AdLog.info(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 106));
        TTNativeAd tTNativeAd = (TTFeedAd) list.get(0);
        if (tTNativeAd.getImageList() == null || tTNativeAd.getImageList().size() <= 0 || ((TTImage) tTNativeAd.getImageList().get(0)).getImageUrl() == null) {
            return;
        }
        NativeSplashAd nativeSplashAd = this.callback;
        Activity activity = this.activity;
        AdLog.info(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 145));
        ImageLoader.getInstance().loadImage(activity, ((TTImage) tTNativeAd.getImageList().get(0)).getImageUrl(), new SplashImageCallback(nativeSplashAd, activity, tTNativeAd));
        if (this.callback.splashAd == null) {
            AdRequest.report(StringDecoder.decode(new byte[0], 242), AdType.SPLASH, this.codeId);
        }
    }
}
