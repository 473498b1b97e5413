package ad.sdk.report;

import android.text.TextUtils;
import android.util.SparseArray;

import app.bitmap.util.MmkvStringStore;
import app.bitmap.util.AppLog2;
import app.ad.box.AdConfigLoader;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.NativeAdInfo;
import app.crypto.strings.StringDecoder;
import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

public class NativeExpressAdLoader {

    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();
    private int cachedWidth;

    /**
     * These static accessors let other classes in the package reach the private fields.
     * setCachedWidth also returns the width it stored.
     */
    public static int setCachedWidth(NativeExpressAdLoader loader, int width) {
        loader.cachedWidth = width;
        return width;
    }

    public static SparseArray getAdViews(NativeExpressAdLoader loader) {
        return loader.adViews;
    }

    public static int getCachedWidth(NativeExpressAdLoader loader) {
        return loader.cachedWidth;
    }

    /**
     * Videos autoplay muted under policy 1, stay muted on the detail page and open no detail page,
     * and show a cover image and a progress bar.
     */
    private com.qq.e.ads.cfg.VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public void releaseAd(AdRequest vadRequest) {
        if (vadRequest != null) {
            // A loss is sent only for a bidding request whose view is still cached, meaning
            // registerAd never consumed it. It uses the same reason code 1 and jitter as
            // BidResultCallback.onFail.
            if (vadRequest.isBidding() && adViews.get(vadRequest.getRequestId()) != null) {
                adViews.get(vadRequest.getRequestId())
                        .sendLossNotification(AdConfigLoader.randomJitterUp(adViews.get(vadRequest.getRequestId()).getECPM()), 1, NativeStringDecoder.decode(new byte[]{}, 0));
            }
            // The entry is removed for every request, bidding or not.
            adViews.remove(vadRequest.getRequestId());
        }
    }

    public void loadAd(AdRequest vadRequest) {
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 253));

        String width = vadRequest.getExtras().get(NativeStringDecoder.decode(new byte[]{}, 236));

        int adWidth = 0;
        // A non-empty extra is parsed with Integer.parseInt, which throws NumberFormatException on
        // non-numeric text.
        if (!TextUtils.isEmpty(width))
            adWidth = Integer.parseInt(width);

        int feedAdWidth = MmkvStringStore.getInt(NativeStringDecoder.decode(new byte[]{}, 39), NativeStringDecoder.decode(new byte[]{}, 152), 0);

        // This resets cachedWidth to the persisted value on every load, until LayoutSizeListener
        // measures again.
        this.cachedWidth = feedAdWidth;

        ADSize adSize;
        // An explicit width wins, such as "300" giving 300. Otherwise the stored width minus 30 is
        // used, so 360 gives 330. Otherwise the width is 320. Height -2 is the SDK's auto-height
        // value.
        if (adWidth != 0)
            adSize = new ADSize(adWidth, -2);
        else if (feedAdWidth != 0)
            adSize = new ADSize(feedAdWidth - 30, -2);
        else
            adSize = new ADSize(320, -2);

        String id = NativeStringDecoder.decode(new byte[]{}, 37) + adSize.getWidth();
        AppLog2.info(StringDecoder.decode(new byte[]{}, 67), id);

        NativeAdInfo adInfo = new NativeAdInfo(AdManager2.getInstance().getApplication(), vadRequest);
        adInfo.setRenderType(NativeStringDecoder.decode(new byte[]{}, 162));

        // Each load gets its own listener, which ties the callbacks to this request and this
        // loader.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(AdManager2.getInstance().getApplication(), adSize, vadRequest.getPlacementId(), new NativeExpressAdListener(this, vadRequest, adInfo));
        nativeExpressAD.setVideoOption(buildVideoOption());
        // Video ads are limited to durations of 5 to 60 seconds.
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        nativeExpressAD.loadAD(1);
    }
}
