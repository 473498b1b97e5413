package ad.sdk.report;

import android.text.TextUtils;
import android.widget.FrameLayout;

import app.ads.core.AdManager;
import app.ui.toast.DensityUtils;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.NativeAdInfo;
import app.crypto.strings.StringDecoder;
import app.lib.text.builder.TextBuilder;
import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

public class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {

    /**
     * request receives every lifecycle report. loader owns the view cache, which is shared with
     * ExposureRegisterCallback and releaseAd. adInfo is the object that is finally shown.
     */
    public final AdRequest request;
    public final NativeExpressAdLoader loader;
    public final NativeAdInfo adInfo;

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        String id = NativeStringDecoder.decode(new byte[]{}, 156) + nativeExpressADView.getHeight();
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 93), id);

        if (adInfo != null) {
            if (nativeExpressADView.getChildCount() > 0) {
                // The size comes from the first child's layout params, cast to
                // FrameLayout.LayoutParams. Values of -1 (MATCH_PARENT) or -2 (WRAP_CONTENT) fall
                // to the else branch and are only logged.
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) nativeExpressADView.getChildAt(0).getLayoutParams();
                final int adWidth = param.width;
                final int adHeight = param.height;
                if (adWidth > 0 && adHeight > 0) {
                    // Margins are added to get the outer size. For example, a child 600 px wide
                    // with left and right margins of 20 gives 640 px, which is then converted to
                    // dp with the application context.
                    int width = adWidth + param.leftMargin + param.rightMargin;
                    int height = adHeight + param.topMargin + param.bottomMargin;

                    HashMap<String, String> extra = adInfo.getRequest().getExtras();
                    // If the request has no extras map, the measured size is only logged and not
                    // recorded.
                    if (extra != null) {
                        String adWidthDp = String.valueOf(DensityUtils.pxToDp(AdManager.getInstance().getApplication(), width));
                        extra.put(NativeStringDecoder.decode(new byte[]{}, 213), adWidthDp);

                        String adHeightDp = String.valueOf(DensityUtils.pxToDp(AdManager.getInstance().getApplication(), height));
                        extra.put(NativeStringDecoder.decode(new byte[]{}, 16), adHeightDp);

                    }

                    StringBuilder builder = new StringBuilder();
                    TextBuilder.appendKeyedInt(new byte[]{}, 70, builder, width);
                    String message = TextBuilder.buildWithInt(new byte[]{}, 100, builder, height);
                    AppLog2.info(StringDecoder.decode(new byte[]{}, 40), message);
                } else {
                    StringBuilder builder = new StringBuilder();
                    TextBuilder.appendTaggedInt(new byte[]{}, 194, builder, adWidth);
                    String message = TextBuilder.buildWithInt(new byte[]{}, 42, builder, adHeight);
                    AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 194), message);
                }
            } else {
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 207), NativeStringDecoder.decode(new byte[]{}, 129));
            }
        } else {
            AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 81));
        }

        // This runs whatever the size checks above found. loadAd always constructs adInfo before
        // creating this listener.
        adInfo.setMediaView(nativeExpressADView);

        adInfo.setRegisterListener(new ExposureRegisterCallback(this, nativeExpressADView));

        // A native close destroys the rendered view. That view is captured by this anonymous
        // listener.
        request.setCloseListener(new AdRequest.AdCloseListener() {

            @Override
            public void nativeClose() {
                nativeExpressADView.destroy();
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 188));
            }

        });

        if (request.isBidding()) {
            // The bidding callback is set before the price is reported, so the later onWin or
            // onFail can reach this view.
            request.setBiddingCallback(new BidResultCallback(this, nativeExpressADView));

            // An eCPM of -1 is treated as having no usable price and is reported as a failure with
            // an empty code, instead of as a bid.
            if (nativeExpressADView.getECPM() == -1) {
                request.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 239));
            } else {
                request.reportPrice(nativeExpressADView.getECPM());
            }
        } else {
            // Without bidding there is nothing to wait for, so the ad is shown straight after
            // rendering.
            request.showAd(adInfo);
        }

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AppLog2.info(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 175));
        request.onClicked();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 7));
        request.onShown();
        // The flush happens after onShown, so the records added in onADLoaded are sent only once
        // the ad is actually exposed.
        AdReporter.flushRecords(request);
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AppLog2.info(StringDecoder.decode(new byte[]{}, 203), NativeStringDecoder.decode(new byte[]{}, 162));

        // Only a request whose type equals one fixed string is marked closed. Every type still
        // gets the page event and release below.
        if (request.getType().equals(NativeStringDecoder.decode(new byte[]{}, 106))) {
            request.markClosed();
        }

        AdManager2.getInstance().onPageEvent(String.valueOf(request.getAdId()));

        // The request is released last, after the page event has used its ad id.
        request.release();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        AppLog2.info(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 188));
        request.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 77));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 121));
        String id = TextBuilder.buildWithRequest(request, builder);
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 151), id);

        // The request is marked loaded before the list is checked, so an empty list counts as
        // loaded and then as a failure.
        request.markLoaded();
        if (list.size() > 0) {
            // loadAD(1) asks for a single ad, so only the first element is used.
            NativeExpressADView nativeExpressADView = list.get(0);
            if (nativeExpressADView != null && nativeExpressADView.getExtraInfo() != null && !TextUtils.isEmpty((String) nativeExpressADView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 149)))) {
                request.putExtra(StringDecoder.decode(new byte[]{}, 105), (String) nativeExpressADView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 161)));
            }

            // The view is stored under the request id even when it is null.
            // ExposureRegisterCallback and releaseAd read and remove this entry.
            NativeExpressAdLoader.getAdViews(loader).put(request.getRequestId(), nativeExpressADView);

            if (nativeExpressADView != null) {
                String apkUrl = nativeExpressADView.getApkInfoUrl();
                String id2 = TextBuilder.buildWithString(new byte[]{}, 235, new StringBuilder(), apkUrl);
                AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 171), id2);
                // A bidding request records the view's eCPM, and any other request records its
                // configured price. Both are passed as strings.
                AdReporter.addRecord(request, apkUrl, request.isBidding() ? (nativeExpressADView.getECPM() + "") : (request.getPrice() + ""));
            }

            assert nativeExpressADView != null;
            // Only pattern type 2 gets video preload and a VideoEventListener. Other types go
            // straight to render.
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                StringBuilder builder3 = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 120));
                String id3 = TextBuilder.buildWithRequest(request, builder3);
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 250), id3);
                nativeExpressADView.preloadVideo();
                nativeExpressADView.setMediaListener(new VideoEventListener(this));
            }

            // Rendering leads to onRenderSuccess or onRenderFail on this same listener.
            nativeExpressADView.render();
        } else {
            AppLog2.debug(StringDecoder.decode(new byte[]{}, 94), NativeStringDecoder.decode(new byte[]{}, 252));
            request.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 197));
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 165), NativeStringDecoder.decode(new byte[]{}, 97));
        // The SDK's numeric error code is turned into a string for reportFailure.
        request.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        AppLog2.info(StringDecoder.decode(new byte[]{}, 125), NativeStringDecoder.decode(new byte[]{}, 27));
    }

    public NativeExpressAdListener(NativeExpressAdLoader nativeExpressAdLoader, AdRequest vadRequest, NativeAdInfo adInfo) {
        this.loader = nativeExpressAdLoader;
        this.request = vadRequest;
        this.adInfo = adInfo;
    }

}
