/*
 * Receives native ad load results from the TTAdNative SDK, turns the first ad into a NativeAdInfo
 * and, when the AdCache is ready, renders it as a 50dp bottom banner. Load outcomes, clicks,
 * impressions and failures are all reported to the AdRequest. The AdCache supplies the ready flag,
 * keeps the built layout per request id and destroys the ad when the user picks a dislike reason.
 * The banner is handed to the ViewHost when one was given; otherwise it is added straight onto the
 * last activity's content.
 */
package ads.splash;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ads.headline.LogTags;
import com.m.codec.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.crypto.strings.Base64DecryptKt;
import app.ads.core.AdManager;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.NativeAdView;
import app.bitmap.util.AppLog2;
import app.ui.toast.DensityUtils;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    public final AdRequest callback;
    public final AdCache host;
    public final ViewHost viewHost;

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener
    public void onNativeAdLoad(final List<TTNativeAd> list) {
        // Called before any check, so markLoaded also runs on the failure paths below.
        this.callback.markLoaded();
        // Only the first ad of the list is used; an empty list or a null first entry is reported
        // as a failure with an empty code.
        if (list.size() <= 0 || list.get(0) == null) {
            this.callback.reportFailure("", StringDecoder.decodeString(new byte[]{}, 20));
            AppLog2.debug(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 117));
            return;
        }
        final TTNativeAd nativeAd = list.get(0);
        // The media extra value is copied into the request only when the map exists and the entry
        // is a non-empty string; otherwise this step is skipped and loading goes on.
        if (nativeAd != null && nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 71)))) {
            this.callback.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 225), (String) nativeAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 163)));

            AppLog2.debug2(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 169) + ((String) nativeAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 73))));
        }
        NativeAdInfo nativeAdInfo = new NativeAdInfo(AdManager2.getInstance().getApplication(), this.callback);
        nativeAdInfo.setData(nativeAd);
        nativeAdInfo.setLogoBitmap(nativeAd.getAdLogo());
        nativeAdInfo.setTitle(nativeAd.getTitle());
        nativeAdInfo.setDesc(nativeAd.getDescription());
        nativeAdInfo.setButtonText(nativeAd.getButtonText());

        // Prefer the icon, fall back to the first image
        if (nativeAd.getIcon() != null && nativeAd.getIcon().getImageUrl() != null) {
            nativeAdInfo.setIconUrl(nativeAd.getIcon().getImageUrl());
        } else if (nativeAd.getImageList() == null || nativeAd.getImageList().size() <= 0 || nativeAd.getImageList().get(0) == null) {
            this.callback.reportFailure("", StringDecoder.decodeString(new byte[]{}, 176));
            AppLog2.debug(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 153));
            return;
        } else {
            nativeAdInfo.setIconUrl(nativeAd.getImageList().get(0).getImageUrl());
        }

        // The registrar is only stored here; whoever calls registerAd hands the SDK the container
        // and views, and the same list is passed as both the click views and the creative views.
        nativeAdInfo.setRegisterListener(new AdContainer.AdRegistrar() {
            @Override // app.ads.view.AdContainer.AdRegistrar
            public void registerAd(ViewGroup viewGroup, List<View> list2, FrameLayout.LayoutParams layoutParams) {
                nativeAd.registerViewForInteraction(viewGroup, list2, list2, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 168));
                        NativeAdLoadListener.this.callback.onClicked();
                    }

                    // Both click kinds end in the same onClicked report, so the request cannot
                    // tell them apart.
                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                        AppLog2.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 2));
                        NativeAdLoadListener.this.callback.onClicked();
                    }

                    @Override
                    public void onAdShow(TTNativeAd tTNativeAd) {
                        AppLog2.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 137));
                        // An impression reports onReady followed by onShown on the request.
                        NativeAdLoadListener.this.callback.onReady();
                        NativeAdLoadListener.this.callback.onShown();
                    }
                });
            }
        });
        // When the cache is not ready, the method stops here: no view is built, nothing is stored
        // in layouts and onReady is not called from this method.
        if (this.host.ready) {
            NativeAdView nativeAdView = new NativeAdView(AdManager2.getInstance().getApplication());
            nativeAdView.renderView(nativeAdInfo, false, false);
            // The dislike dialog is bound to AdManager's last activity, and its callbacks are set
            // before the close listener is able to open it.
            TTAdDislike dislikeDialog = nativeAd.getDislikeDialog(AdManager.getInstance().getLastActivity());
            dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onShow() {
                    NativeAdLoadListener.this.callback.onShown();
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onCancel() {
                }

                // Choosing any dislike reason destroys this request's ad through the cache;
                // cancelling leaves the banner in place.
                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onSelected(int i, String str, boolean z) {
                    NativeAdLoadListener.this.host.destroyAd(NativeAdLoadListener.this.callback);
                }
            });
            nativeAdView.setClickCloseListener(new DislikeDialogCloser(dislikeDialog));
            FrameLayout frameLayout = new FrameLayout(AdManager2.getInstance().getApplication());
            // The banner is full width and 50dp tall, converted to pixels for the device density.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(AdManager2.getInstance().getApplication(), 50.0F));
            // 81 is Gravity.BOTTOM (80) combined with Gravity.CENTER_HORIZONTAL (1), pinning the
            // banner to the bottom centre.
            layoutParams.gravity = 81;
            frameLayout.addView(nativeAdView, layoutParams);
            ViewHost viewHost = this.viewHost;
            // With a ViewHost the wrapped banner is handed over to it; without one it is added on
            // top of the last activity's content view.
            if (viewHost != null) {
                viewHost.onImageReady(frameLayout, Base64DecryptKt.decryptBase64(new byte[]{}, 18));
            } else {
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = 81;
                AdManager.getInstance().getLastActivity().addContentView(frameLayout, layoutParams);
                AppLog2.debug(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 35));
            }
            // The wrapper is stored under the request id so the cache can find this request's
            // layout afterwards; onReady follows only once the view is placed.
            this.host.layouts.put(this.callback.getId(), frameLayout);
            this.callback.onReady();
        }
    }

    public NativeAdLoadListener(AdCache adCache, AdRequest adRequest, ViewHost viewHost) {
        this.host = adCache;
        this.callback = adRequest;
        this.viewHost = viewHost;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener, com.bytedance.sdk.openadsdk.TTAdNative.ErrorListener
    public void onError(int i, String str) {
        // The SDK error code is reported as a string alongside its message, then logged.
        this.callback.reportFailure(String.valueOf(i), str);
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendDecodedInt(new byte[]{}, 65, builder, i);
        AppLog2.debug(LogTags.TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 146)).append(str).toString());
    }
}
