/*
 * Starts native ad loads and binds loaded ads into host views. loadNativeAd creates an SDK loader
 * whose AdLoadListener caches the SDK ad by request id in adCache. bindAdViews, a bidding loss and
 * releaseAd remove that entry. bindAdViews moves the host container's children into an SDK
 * container and picks the click views. After the first layout pass it may reposition the ImageView
 * children, depending on request params. It then binds the ad and, for video, forwards playback
 * events to the NativeAdInfo media listener. The static accessors give the other classes in this
 * package access to private state.
 */
package ad.sdk.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.banner.layout.AdOverlayView;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ad.box.AdConfigLoader;
import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.crypto.strings.StringDecoder;
import app.crypto.text.EncodedStrings;
import app.registry.ComponentHolder;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdRenderer {
    /**
     * 1.0f is the default and acts as the "not measured" value checked in onADLoaded.
     * ImageLoadHandler overwrites it with a height/width ratio.
     */
    private float aspectRatio = 1.0f;
    /**
     * Keyed by int request id, so a second ad cached under the same id replaces the first.
     */
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();
    private String sourceName = NativeStringDecoder.decode(new byte[]{}, 169);

    /**
     * Callers check that adContainer has a parent before calling, and its layout params are read
     * directly for width and height. gdtClickViews is emptied and refilled here, and the caller's
     * list object sees the result.
     */
    private void bindAdViews(ViewGroup adContainer, List<View> gdtClickViews, NativeUnifiedADData realAd, AdRequest request, NativeAdInfo fbAd) {
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        final NativeAdContainer gdtContainer = new NativeAdContainer(AdManager2.getInstance().getApplication());

        gdtContainer.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));

        // Once the ad is bound, its cache entry is dropped, so releaseAd sends no loss
        // notification for an ad that reached the screen.
        adCache.remove(request.getRequestId());
        gdtClickViews.clear();

        // 真正将原生广告的View添加到容器中去
        for (int i = 0; adContainer.getChildCount() > 0; i++) {
            View gdtMainView = adContainer.getChildAt(0);
            ViewGroup.LayoutParams gdtLayoutParams = gdtMainView.getLayoutParams();
            adContainer.removeView(gdtMainView);
            gdtContainer.addView(gdtMainView, i, gdtLayoutParams);

            // Overlay views, GIF views and views that are already clickable are left out of the
            // SDK's click list. Every other moved child becomes a click view.
            if (!(gdtMainView instanceof AdOverlayView) && !(gdtMainView instanceof GifImageView) && !gdtMainView.isClickable()) {
                gdtClickViews.add(gdtMainView);
            }
        }

        // After the loop, the SDK container is the host container's only child and holds all of
        // its former children.
        adContainer.addView(gdtContainer);

        // Each logo-repositioning branch below requires an empty or null layoutType. Any non-empty
        // value turns all of them off.
        String layoutType = request.getParam(StringDecoder.decryptString(new byte[]{}, 142));

        String l = StringDecoder.decryptString(new byte[]{}, 32) + request.getParam(StringDecoder.decryptString(new byte[]{}, 33));

        AppLog2.info(StringDecoder.decryptString(new byte[]{}, 134), l);

        boolean isDownload = request.getParam(NativeStringDecoder.decode(new byte[]{}, 121)).equals(StringDecoder.decryptString(new byte[]{}, 72)) && request.getParam(StringDecoder.decryptString(new byte[]{}, 60)).equals(NativeStringDecoder.decode(new byte[]{}, 56)) && TextUtils.isEmpty(layoutType);

        if (isDownload)
        {
            // The listener removes itself on its first call, so repositioning runs once, after the
            // first layout. Every ImageView directly inside gdtContainer is moved to the
            // bottom-left.
            gdtContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout() {
                    gdtContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int i = 0; i < gdtContainer.getChildCount(); i++) {
                        View gdtMainView = gdtContainer.getChildAt(i);
                        if (gdtMainView instanceof ImageView) {
                            DisplayMetrics dm = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();

                            int rawWidth;
                            // A non-positive request value falls back to the smaller display
                            // dimension, which stays the same in portrait and landscape.
                            if ((request.getIntValue(StringDecoder.decryptString(new byte[]{}, 165)))>0) {
                                rawWidth = request.getIntValue(StringDecoder.decryptString(new byte[]{}, 43));
                            }else {
                                rawWidth = Math.min(dm.widthPixels, dm.heightPixels);
                            }

                            FrameLayout.LayoutParams adLogoLayout = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            adLogoLayout.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            // The bottom margin is rawWidth * 3 / 16. For example, 1080 gives 3240
                            // / 16 = 202 px, with integer division.
                            adLogoLayout.setMargins(0, 0, 0, (rawWidth * 3) / (4 * 4));
                            gdtMainView.setLayoutParams(adLogoLayout);
                        }
                    }
                }
            });
        }

        boolean isEndDownlaod = request.getParam(StringDecoder.decryptString(new byte[]{}, 164)).equals(StringDecoder.decryptString(new byte[]{}, 42)) && request.getParam(NativeStringDecoder.decode(new byte[]{}, 91)).equals(NativeStringDecoder.decode(new byte[]{}, 165)) && TextUtils.isEmpty(layoutType);

        if (isEndDownlaod)
        {
            // Same one-shot pattern, but the ImageView children go to the bottom-right.
            gdtContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout() {
                    AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 2), StringDecoder.decryptString(new byte[]{}, 123));
                    gdtContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < gdtContainer.getChildCount(); i++) {
                        View gdtMainView = gdtContainer.getChildAt(i);
                        if (gdtMainView instanceof ImageView) {
                            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 86), StringDecoder.decryptString(new byte[]{}, 55));

                            DisplayMetrics dm = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();

                            int rawWidth;
                            if (request.getIntValue(StringDecoder.decryptString(new byte[]{}, 115)) > 0) {
                                rawWidth = request.getIntValue(StringDecoder.decryptString(new byte[]{}, 115));
                            } else {
                                rawWidth = Math.min(dm.widthPixels, dm.heightPixels);
                            }

                            FrameLayout.LayoutParams adLogoLayout = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            adLogoLayout.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            // The right margin is rawWidth / 40 and the bottom margin is rawWidth
                            // * 9 / 40. For example, 1080 gives 27 px and 243 px.
                            adLogoLayout.setMargins(0, 0, rawWidth / 40, (rawWidth * 9) / 40);
                            gdtMainView.setLayoutParams(adLogoLayout);
                        }
                    }
                }
            });
        }

        if (request.getParam(NativeStringDecoder.decode(new byte[]{}, 156))
                .equals(NativeStringDecoder.decode(new byte[]{}, 239))) {
            if (request.getParam(NativeStringDecoder.decode(new byte[]{}, 38)).equals(NativeStringDecoder.decode(new byte[]{}, 107)) && TextUtils.isEmpty(layoutType)) {
                // This variant uses the container's laid-out height rather than a width. That
                // height is only known once the layout pass has run.
                gdtContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        gdtContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // 修改logo显示位置
                        for (int i = 0; i < gdtContainer.getChildCount(); i++) {
                            View gdtMainView = gdtContainer.getChildAt(i);
                            if (gdtMainView instanceof ImageView) {
                                FrameLayout.LayoutParams adLogoLayout = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                                adLogoLayout.gravity = Gravity.BOTTOM | Gravity.LEFT;
                                // The bottom margin is height * 5 / 64. For example, a 640 px
                                // container gives 50 px.
                                adLogoLayout.setMargins(0, 0, 0, (gdtContainer.getHeight() * 5) / 64);
                                gdtMainView.setLayoutParams(adLogoLayout);
                            }
                        }
                    }
                });
            }
        }

        if (request.getParam(NativeStringDecoder.decode(new byte[]{}, 16))
                .equals(StringDecoder.decryptString(new byte[]{}, 116))) {
            if (TextUtils.isEmpty(layoutType)) {
                // This variant looks up its two target views only when the layout pass runs, not
                // when the listener is registered.
                gdtContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View imageAsset = gdtContainer.findViewById(R.id.yn3);
                        ViewGroup videoContainer = (ViewGroup) gdtContainer.findViewById(R.id.tim);

                        if (imageAsset != null) {
                            // INVISIBLE hides the view but keeps its space, so sibling positions
                            // do not shift.
                            imageAsset.setVisibility(View.INVISIBLE);
                        }
                        gdtContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        for (int i = 0; i < gdtContainer.getChildCount(); i++) {
                            View gdtMainView = gdtContainer.getChildAt(i);
                            if (gdtMainView instanceof ImageView) {
                                FrameLayout.LayoutParams adLogoLayout = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                                adLogoLayout.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                // A view must be detached from its current parent before addView,
                                // or addView throws. The same params are set on the view and
                                // passed to addView.
                                if (gdtMainView.getParent() != null) {
                                    ((ViewGroup) gdtMainView.getParent()).removeView(gdtMainView);
                                }
                                gdtMainView.setLayoutParams(adLogoLayout);
                                videoContainer.addView(gdtMainView, adLogoLayout);
                            }
                        }
                    }
                });
            }
        }

        // 优量汇广告bindAdToView
        realAd.bindAdToView(adContainer.getContext(), gdtContainer, null, gdtClickViews);

        // 视频广告绑定MediaView并开始播放
        if (realAd.getAdPatternType() == AdLoadListener.AD_PATTERN_VIDEO) {
            // Auto-play is muted unless the request type matches the decoded constant, which
            // mirrors the mute choice in onADExposed. The detail page is muted and turned off, and
            // a cover image and progress bar are requested.
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(!request.getType().equals(NativeStringDecoder.decode(new byte[]{}, 220)));
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            // The MediaView is searched for under the host container. findMediaView returns null
            // when none is found.
            realAd.bindMediaView(findMediaView(adContainer), builder.build(), new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(StringDecoder.decryptString(new byte[]{}, 155)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 141), msg);
                }

                @Override
                public void onVideoLoading() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(StringDecoder.decryptString(new byte[]{}, 129)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 101), msg);
                }

                @Override
                public void onVideoReady() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(NativeStringDecoder.decode(new byte[]{}, 91)));
                    AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 157), msg);

                    // 视频广告加载完成
                    if (fbAd.getMediaListener() != null) {
                        // Only the ready, start, pause and complete events reach the NativeAdInfo
                        // media listener, and only when one is set. The other events are only
                        // logged.
                        fbAd.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    final String msg = EncodedStrings.decodeAppendInt(new byte[]{}, 208, new StringBuilder(), videoDuration);
                    AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 198), msg);
                }

                @Override
                public void onVideoStart() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(NativeStringDecoder.decode(new byte[]{}, 143)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 142), msg);

                    // 视频广告开始播放
                    if (fbAd.getMediaListener() != null) {
                        fbAd.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(NativeStringDecoder.decode(new byte[]{}, 47)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 20), msg);

                    // 视频广告暂停
                    if (fbAd.getMediaListener() != null) {
                        fbAd.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(StringDecoder.decryptString(new byte[]{}, 170)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 19), msg);
                }

                @Override
                public void onVideoCompleted() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(NativeStringDecoder.decode(new byte[]{}, 170)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 74), msg);

                    // 视频广告播放完成
                    if (fbAd.getMediaListener() != null) {
                        fbAd.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    String msg = NativeStringDecoder.decode(new byte[]{}, 18) + request.getRequestId()
                            + NativeStringDecoder.decode(new byte[]{}, 240) + error.getErrorCode()
                            + NativeStringDecoder.decode(new byte[]{}, 205) + error.getErrorMsg();
                    AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 146), msg);
                }

                @Override
                public void onVideoClicked() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(NativeStringDecoder.decode(new byte[]{}, 147)));
                    AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 14), msg);
                    // A video click is reported to the request here, separately from
                    // AdClickListener.onADClicked.
                    request.onClicked();
                }

                @Override
                public void onVideoStop() {
                    final String msg = EncodedStrings.appendRequest(request, new StringBuilder()
                            .append(NativeStringDecoder.decode(new byte[]{}, 98)));
                    AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 83), msg);
                }
            });
            // Playback starts only after the media view is bound with its options and listener.
            realAd.startVideo();
        }
    }

    /**
     * 在视图树中查找 com.qq.e.ads.nativ MediaView 对象
     */
    private com.qq.e.ads.nativ.MediaView findMediaView(View view) {
        // A breadth-first search that uses the list as a queue. remove(0) takes the oldest entry,
        // so the shallowest MediaView wins. Non-ViewGroup views are dead ends, and an exhausted
        // queue returns null.
        List<View> tasks = new ArrayList<>();
        tasks.add(view);
        while (!tasks.isEmpty()) {
            View task = tasks.remove(0);
            if (task instanceof com.qq.e.ads.nativ.MediaView)
                return (com.qq.e.ads.nativ.MediaView) task;
            if (!(task instanceof ViewGroup))
                continue;
            ViewGroup group = (ViewGroup) task;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++)
                tasks.add(group.getChildAt(i));
        }
        return null;
    }

    /**
     * 处理不同的 app 下载状态
     */
    private void handleAppStatus(NativeUnifiedADData realAd, NativeAdInfo fbAd) {
        // Status 1 calls onComplete only. Status 4 calls onProgress and then onDownloading. Status
        // 8 calls only onDownloading. Every other status does nothing. Each listener call requires
        // both fbAd and its download listener to be non-null.
        if (realAd == null) {
            return;
        }

        switch (realAd.getAppStatus()) {
            case 1:
                if (fbAd != null && fbAd.getDownloadListener() != null) {
                    fbAd.getDownloadListener().onComplete();
                }
                return;
            // 下载中
            case 4:
                if (fbAd != null && fbAd.getDownloadListener() != null) {
                    fbAd.getDownloadListener().onProgress(realAd.getProgress());
                }
                break;
            case 8:
                break;
            default:
                return;
        }

        if (fbAd != null && fbAd.getDownloadListener() != null) {
            fbAd.getDownloadListener().onDownloading();
        }
    }

    /**
     * Returns the value it stored so that callers can use the assignment as an expression.
     */
    public static float setAspectRatio(NativeAdRenderer renderer, float aspectRatio) {
        renderer.aspectRatio = aspectRatio;
        return aspectRatio;
    }

    /**
     * Returns the live array with its raw type. AdLoadListener puts entries into it and
     * AdWinLossHandler removes them.
     */
    public static SparseArray getAdCache(NativeAdRenderer renderer) {
        return renderer.adCache;
    }

    public static void bindAdViewsFor(NativeAdRenderer renderer, ViewGroup adContainer, List gdtClickViews, NativeUnifiedADData realAd, AdRequest request, NativeAdInfo fbAd) {
        renderer.bindAdViews(adContainer, gdtClickViews, realAd, request, fbAd);
    }

    public static void dispatchAppStatus(NativeAdRenderer renderer, NativeUnifiedADData realAd, NativeAdInfo fbAd) {
        renderer.handleAppStatus(realAd, fbAd);
    }

    public static float getAspectRatio(NativeAdRenderer renderer) {
        return renderer.aspectRatio;
    }

    public static String getSourceName(NativeAdRenderer renderer) {
        return renderer.sourceName;
    }

    /**
     * A bidding request whose ad is still cached, meaning neither bound nor lost, gets a loss
     * notification priced by randomJitterUp of its ECPM. The entry is then removed whether or not
     * the request is bidding.
     */
    public void releaseAd(AdRequest request) {
        if (request == null) {
            return;
        }
        if(request.isBidding() && adCache.get(request.getRequestId())!=null ){
            adCache.get(request.getRequestId()).sendLossNotification(AdConfigLoader.randomJitterUp(adCache.get(request.getRequestId()).getECPM()), 1, NativeStringDecoder.decode(new byte[]{}, 164));
        }
        adCache.remove(request.getRequestId());
    }
    /**
     * Returns true only when the name is non-empty, the global manager exists, reportedKeys maps
     * the name to a non-empty manager name, and the manager reports that name as available. Every
     * other case returns false.
     */
    public boolean isPackageAvailable(String packagename) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        if (ComponentHolder.adSdkManager != null && AdReporter.reportedKeys.containsKey(packagename)) {
            String managerName = AdReporter.reportedKeys.get(packagename);
            StringBuilder sb=new StringBuilder();
            String msg = EncodedStrings.decodeAppendString(new byte[]{}, 245, sb, managerName);
            AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 219), msg);
            if (TextUtils.isEmpty(managerName)) {
                return false;
            }
            return ComponentHolder.adSdkManager != null && ComponentHolder.adSdkManager.isAvailable(managerName);
        } else {
            AppLog2.debug2(StringDecoder.decryptString(new byte[]{}, 80), StringDecoder.decryptString(new byte[]{}, 74));
            return false;
        }
    }

    /**
     * Nothing is drawn here; the request is only reported as closed.
     */
    public void renderAd(AdRequest request) {

        request.onClosed();
    }
    /**
     * Each call creates a new SDK loader and a new AdLoadListener for this request. Video duration
     * is bounded to 5..60, and loadData(1) asks for the single ad that onADLoaded reads.
     */
    public void loadNativeAd(AdRequest request) {
        final String msg = StringDecoder.decryptString(new byte[]{}, 171) + request.getPlacementId();
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 180), msg);
        Context context = AdManager2.getInstance().getApplication();
        NativeUnifiedAD unifiedAD = new NativeUnifiedAD(context, request.getPlacementId(), new AdLoadListener(this, request));
        unifiedAD.setMinVideoDuration(5);
        unifiedAD.setMaxVideoDuration(60);
        unifiedAD.loadData(1);
    }

    /**
     * alpha is a percentage scaled to 0..255 with integer math. For example, 50 gives 127 and 1
     * gives 2. Every pixel keeps its RGB and takes that alpha. The result is a new ARGB_8888
     * bitmap built from a copied pixel array.
     */
    public static Bitmap applyAlpha(Bitmap bitmap, int alpha) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        alpha = alpha * 255 / 100;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (alpha << 24) | (argb[i] & 0xFFFFFF);
        }
        bitmap = Bitmap.createBitmap(argb, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        return bitmap;
    }

}
