/*
 * Loads, prices and shows banner ads built on UnifiedBannerView, reporting each stage back to the
 * AdRequest that asked for it. createBanner builds a view, stores it in bannerViews under the
 * request id and starts the load, and its listener forwards receive, exposure, click, close and
 * no-ad events to the request. For bidding requests, refreshBanner must run before showBanner,
 * because showBanner takes the already loaded view from bannerViews. Non-bidding requests are
 * loaded inside showBanner itself. Once shown, the view leaves bannerViews and its white container
 * is kept in layouts until destroyBanner removes it.
 */
package ad.sdk.report;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dlsj.mfwfyjl.R;
import com.m.codec.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.bitmap.util.AppLog2;
import app.config.xml.PromoConfig;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import app.ui.toast.DensityUtils;
import app.core.lib.base.util.view.ViewUtils;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

public class BannerAdManager extends BidNotifier {
    /**
     * Containers of shown banners, keyed by request id, so destroyBanner can detach them.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Views that are created but not yet shown, keyed by request id; showBanner removes the entry
     * after display.
     */
    private final SparseArray<UnifiedBannerView> bannerViews = new SparseArray<>();
    /**
     * The most recently created view; the listener's onADReceive reads its APK info and extra
     * info.
     */
    private UnifiedBannerView bannerView;

    // Banner keeps a 6.4:1 aspect ratio; layout mode 0 uses half the screen width.
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        FrameLayout.LayoutParams params;
        // For example, a 1080 px wide screen gives 540 x round(84.375) = 540 x 84 in mode 0, and
        // 1080 x round(168.75) = 1080 x 169 otherwise.
        if (PromoConfig.getInstance().getLayoutMode() == 0) {
            int screenWidth = point.x;
            params = new FrameLayout.LayoutParams(screenWidth / 2, Math.round((float) screenWidth / 6.4F / 2.0F));
        } else {
            int screenWidth = point.x;
            params = new FrameLayout.LayoutParams(screenWidth, Math.round((float) screenWidth / 6.4F));
        }

        params.gravity = Gravity.CENTER;
        return params;
    }

    private void createBanner(final AdRequest input) {
        // Each call replaces the bannerView field, and the listener below reads that field rather
        // than a captured view.
        bannerView = new UnifiedBannerView(AdManager2.getInstance().getCurrentActivity(), input.getPlacementId(), new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 57), StringDecoder.decodeString(new byte[]{}, 254));
                input.onClicked();
            }

            @Override
            public void onADClosed() {
                AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 232), Base64DecryptKt.decryptBase64(new byte[]{}, 37));
                destroyBanner(input);
            }

            @Override
            public void onADExposure() {
                // Exposure marks the request as shown and flushes the records that onADReceive
                // queued through AdReporter.
                AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 117), TextBuilder.appendRequestInfo(input, new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 222))));
                input.onShown();
                AdReporter.flushRecords(input);
                input.markShown();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADReceive() {
                AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 214), StringDecoder.decodeString(new byte[]{}, 157));
                String apkInfoUrl = bannerView.getApkInfoUrl();
                // A value is copied into the request's extras only when the extra info holds a
                // non-empty entry; non-bidding requests also queue a record with their fixed price
                // here.
                if (bannerView != null && bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 102)))) {
                    String value = (String) bannerView.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 190));
                    input.putExtra(StringDecoder.decodeString(new byte[]{}, 91), value);
                    AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 15), TextBuilder.appendDecoded(new byte[]{}, 203, new StringBuilder(), apkInfoUrl));
                    if (!input.isBidding()) {
                        AdReporter.addRecord(input, apkInfoUrl, "" + input.getPrice());
                    }
                }

                // Bidding looks the view up by request id, so the view must be registered in
                // bannerViews before loadAD triggers this callback.
                if (input.isBidding()) {
                    UnifiedBannerView cachedView = bannerViews.get(input.getRequestId());
                    if (cachedView == null) {
                        input.reportFailure("", Base64DecryptKt.decryptBase64(new byte[]{}, 59));
                    } else {
                        AdReporter.addRecord(input, apkInfoUrl, "" + cachedView.getECPM());
                        // The mediation side later settles the bid: a loss goes to the inherited
                        // reportLoss with the pending views, and a win marks the request ready.
                        input.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onFail() {
                                AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 255));
                                reportLoss(bannerViews, input);
                            }

                            @Override
                            public void onWin() {
                                AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 103), StringDecoder.decodeString(new byte[]{}, 208));
                                input.onReady();
                            }
                        });
                        // An eCPM of -1 carries no usable price, so the bid fails. Any other
                        // value, e.g. 350, is passed on as reportPrice(350).
                        if (cachedView.getECPM() != -1) {
                            input.reportPrice(cachedView.getECPM());
                        } else {
                            input.reportFailure("", Base64DecryptKt.decryptBase64(new byte[]{}, 174));
                        }
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Both branches report the same error code and message and differ only in what
                // they log; the bidding log adds the request's log tag.
                if (!input.isBidding()) {
                    String message = StringDecoder.decodeString(new byte[]{}, 202) + error.getErrorCode() + Base64DecryptKt.decryptBase64(new byte[]{}, 58) + error.getErrorMsg();
                    AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 127), message);
                    input.reportFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    String message = StringDecoder.decodeString(new byte[]{}, 157) + input.getLogTag() + error.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 101) + error.getErrorMsg();
                    AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 90), message);
                    input.reportFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }

            }
        });
        // Registration comes before loadAD so that onADReceive and showBanner can find the view by
        // request id.
        bannerViews.put(input.getRequestId(), bannerView);
        // Asks for no automatic refresh interval, so new ads arrive only through createBanner.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    public void preloadBanner(AdRequest input) {
        // Delegates to the inherited reportLoss with the pending-view map; no view is created
        // here.
        reportLoss(bannerViews, input);
    }

    public void showBanner(final AdRequest input, ViewHost viewHost) {
        // A host with a live activity is required to build and attach the container; without one
        // the request fails at once.
        if (viewHost != null && viewHost.getActivity() != null) {
            if (!input.isBidding()) {
                createBanner(input);
            } else {
                // Bidding requests already loaded their view in refreshBanner, so the win is
                // reported against that pending view instead of loading again.
                reportWin(bannerViews, input);
            }

            FrameLayout bannerLayout = new FrameLayout(viewHost.getActivity());
            bannerLayout.setBackgroundColor(Color.WHITE);
            bannerLayout.setId(R.id.rmm);
            // The banner is centred in a white container, using the size from createLayoutParams.
            bannerLayout.addView(bannerViews.get(input.getRequestId()), createLayoutParams(viewHost.getActivity()));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(AdManager2.getInstance().getApplication(), 50.0F));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            viewHost.onImageReady(bannerLayout, Base64DecryptKt.decryptBase64(new byte[]{}, 249));
            // From here on the request is tracked only through layouts, so a later destroyBanner
            // detaches the container rather than destroying a pending view.
            bannerViews.remove(input.getRequestId());
            layouts.put(input.getRequestId(), bannerLayout);
        } else {
            input.reportFailure("", Base64DecryptKt.decryptBase64(new byte[]{}, 86));
            AppLog2.error(Base64DecryptKt.decryptBase64(new byte[]{}, 50), StringDecoder.decodeString(new byte[]{}, 179));
        }

    }

    public void destroyBanner(AdRequest input) {
        // Also called from the listener's onADClosed, so a user-closed banner is detached and
        // closed the same way.
        ViewUtils.removeFromParent(layouts.get(input.getRequestId()));
        layouts.remove(input.getRequestId());
        // Only views still pending, loaded but never shown, are destroyed here.
        if (bannerViews.get(input.getRequestId()) != null) {
            bannerViews.get(input.getRequestId()).destroy();
        }

        input.onClosed();
    }

    public void refreshBanner(AdRequest input) {
        // A bidding request loads a fresh view and waits for its price in onADReceive. A
        // non-bidding request is ready at once, since showBanner does its loading.
        if (input.isBidding()) {
            createBanner(input);
        } else {
            input.onReady();
        }

    }
}
