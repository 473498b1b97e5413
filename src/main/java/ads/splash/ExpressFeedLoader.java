/*
 * Requests one express draw-feed ad from TTAdSdk, sized to the screen width and a computed height,
 * and hands the result to the AdRequest that asked for it. loadFeedAd builds the AdSlot, and the
 * SDK calls back into FeedAdLoadListener asynchronously. The listener reports a failure on an
 * error or an empty list. Otherwise it marks the request loaded, wires the click and show
 * callbacks and starts rendering. Only a successful render stores the rendered size in the request
 * params and calls showAd, so the AdRequest is the state shared by every callback.
 */
package ads.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.LogTags;
import com.m.codec.StringDecoder;

import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import ads.text.codec.impl.table.EncodedStrings;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

public class ExpressFeedLoader {

    /**
     * Besides reading sizes, this changes the system UI flags of the last activity, because
     * getHeight does so as a side effect before it measures.
     */
    public void loadFeedAd(AdRequest splashAdRequest) {
        float widthDp = DisplayUtils.getScreenWidthDp(AdManager2.getInstance().getApplication());
        // Height is in dp and already reduced by the status bar height when a cutout is detected.
        float heightDp = getHeight();
        AppLog2.info(LogTags.TAG, EncodedStrings.decode(new byte[]{}, 9) + widthDp
                + EncodedStrings.decode(new byte[]{}, 176) + heightDp);
        // The request's placement id becomes the code id, and the accepted size is passed in dp,
        // so both width and height must already be converted from px.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(splashAdRequest.getPlacementId())
                .setExpressViewAcceptedSize(widthDp, heightDp)// 单位dp
                .setAdCount(1) // 请求广告数量为1个
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // 创建TTAdNative对象
        TTAdNative mTTAdNative =
                TTAdSdk.getAdManager().createAdNative(
                        AdManager2.getInstance().getApplication());

        // 调用feed广告异步请求接口
        mTTAdNative.loadExpressDrawFeedAd(slot, new FeedAdLoadListener(splashAdRequest));
    }

    // 计算广告位高度（dp），有刘海时减去状态栏高度
    private static float getHeight()
    {
        // heightPxAll holds the full physical screen height; heightPx is reassigned once and
        // returned as dp.
        int heightPxAll = 0;
        float heightPx = 0;
        // The activity may be null. Then the UI flags are skipped and the application context is
        // used for all later lookups.
        Activity activity = AdManager.getInstance().getLastActivity();
        if (activity != null) {
            try {
                View decorView = activity.getWindow().getDecorView();
                // These flags let the layout extend under the navigation bar and hide it in
                // immersive mode. Any exception is printed and the height is still computed.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Context context = activity != null ? activity : AdManager2.getInstance().getApplication();
        WindowManager wm = (WindowManager) context.getSystemService
                (Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics includes system bars, so heightPixels is the whole panel, for example
        // 2400 px on a 1080x2400 screen.
        d.getRealMetrics(realDisplayMetrics);

        heightPxAll = realDisplayMetrics.heightPixels;

        boolean hasCutout = false;
        // On API 28 and above, a cutout counts as present when the root window insets report a
        // DisplayCutout. Insets are null before the view is attached, which leaves hasCutout
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
                if (displayCutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback chain when the insets show no cutout: a reflective property read, then a
        // boolean method on a class loaded by name, then a package-manager feature or
        // DisplayUtils.hasSystemFlag. Each later step runs only while hasCutout is still false.
        if (!hasCutout) {
            // 通过反射和系统特性进一步判断
            String propertyKey = EncodedStrings.decode(new byte[]{}, 14);
            boolean propertyClassFound = false;
            try {
                // This probe only decides whether the reflective read below is attempted. A failed
                // lookup is ignored.
                Class.forName(StringDecoder.decode(new byte[]{}, 120));
                propertyClassFound = true;
            } catch (Exception e) {
            }
            int propertyValue = 0;
            if (propertyClassFound) {
                try {
                    Class<?> propertyClass = context.getClassLoader()
                            .loadClass(StringDecoder.decode(new byte[]{}, 21));
                    // The method is called statically with the key and a default of 0. Only a
                    // result of exactly 1 counts as a cutout, and any caught exception keeps 0.
                    propertyValue = (Integer) propertyClass
                            .getMethod(EncodedStrings.decode(new byte[]{}, 26), String.class, int.class)
                            .invoke(propertyClass, propertyKey, 0);
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                        | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            hasCutout = propertyValue == 1;
            if (!hasCutout) {
                // Any Throwable while loading is swallowed, leaving checkerClass null so the
                // method call is skipped.
                Class<?> checkerClass = null;
                try {
                    checkerClass = context.getClassLoader()
                            .loadClass(EncodedStrings.decode(new byte[]{}, 29));
                } catch (Throwable e) {
                }
                if (checkerClass != null) {
                    String methodName = EncodedStrings.decode(new byte[]{}, 248);
                    try {
                        // This is a static no-argument call whose Boolean result is used directly.
                        // Any failure forces false so the feature check still runs.
                        hasCutout = (Boolean) checkerClass.getMethod(methodName).invoke(checkerClass);
                    } catch (Throwable e) {
                        hasCutout = false;
                    }
                }
                if (!hasCutout) {
                    String feature = EncodedStrings.decode(new byte[]{}, 241);
                    String featureName;
                    // The feature name comes from replacing one substring, chosen by which marker
                    // the string contains. If it contains neither marker, or is empty, the name is
                    // empty.
                    if (!TextUtils.isEmpty(feature)) {
                        String firstReplacement = EncodedStrings.decode(new byte[]{}, 36);
                        String secondReplacement = StringDecoder.decode(new byte[]{}, 152);
                        if (feature.contains(EncodedStrings.decode(new byte[]{}, 38))) {
                            featureName = feature.replace(StringDecoder.decode(new byte[]{}, 129), firstReplacement);
                        } else if (feature.contains(StringDecoder.decode(new byte[]{}, 2))) {
                            featureName = feature.replace(EncodedStrings.decode(new byte[]{}, 86), secondReplacement);
                        } else {
                            featureName = "";
                        }
                    } else {
                        featureName = "";
                    }
                    // Either the package manager feature or the DisplayUtils flag is enough to
                    // treat the screen as having a cutout.
                    hasCutout = context.getPackageManager().hasSystemFeature(featureName)
                            || DisplayUtils.hasSystemFlag(context);
                }
            }
        }

        float statusBarHeight = 0;
        // The status bar height is subtracted only with a cutout. For example, 2400 px minus an 80
        // px status bar gives 2320 px before conversion, while no cutout passes the full 2400 px.
        if (hasCutout) {
            statusBarHeight = DisplayUtils.getStatusBarHeight(context);
        }

        heightPx = DisplayUtils.pxToDp(context, heightPxAll - statusBarHeight);
        return heightPx;
    }

    /**
     * Receives the SDK's asynchronous load result and reports every outcome back through the
     * AdRequest it was built with.
     */
    public static class FeedAdLoadListener implements TTAdNative.NativeExpressAdListener {

        public final AdRequest request;

        public FeedAdLoadListener(AdRequest request) {
            this.request = request;
        }

        @Override
        public void onError(int code, String message) {
            AppLog2.debug2(LogTags.TAG, StringDecoder.decode(new byte[]{}, 131) + message);
            // The numeric error code is passed as a string detail alongside the SDK message.
            String detail = "" + code;
            request.reportFailure(detail, message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // An empty result counts as a failure with an empty detail, and nothing is rendered.
            if (list.isEmpty()) {
                AppLog2.debug2(LogTags.TAG, StringDecoder.decode(new byte[]{}, 152));
                request.reportFailure("", StringDecoder.decode(new byte[]{}, 152));
                return;
            }

            AppLog2.debug2(LogTags.TAG, StringDecoder.decode(new byte[]{}, 186));

            // The request is marked loaded before rendering. A later render failure therefore
            // leaves it loaded but never shown.
            request.markLoaded();


            NativeAdInfo nativeAdInfo = new NativeAdInfo(AdManager2.getInstance().getApplication(), request);
            nativeAdInfo.setRenderType(StringDecoder.decode(new byte[]{}, 227));

            // Only the first ad is used, which matches the single-ad count set in the slot.
            TTNativeExpressAd ad = list.get(0);

            // An extra is copied from the ad's media info into the request only when the checked
            // entry is a non-empty string.
            if (ad != null && ad.getMediaExtraInfo() != null) {
                if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 180)))) {
                    request.putExtra(EncodedStrings.decode(new byte[]{}, 121),
                            (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 20)));
                }
            }

            // The video listener ignores every event except a retry click, which it only logs.
            ad.setVideoAdListener(new ExpressVideoListener());
            ad.setCanInterruptVideoPlay(true);
            // Click and show events are forwarded to the request. Render failure has an empty
            // body, so no failure is reported and showAd is not reached.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    request.onClicked();
                }

                @Override
                public void onAdShow(View view, int type) {
                    request.onShown();
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d(LogTags.TAG, StringDecoder.decode(new byte[]{}, 61) + width
                            + EncodedStrings.decode(new byte[]{}, 72) + height);
                    // The rendered width and height are written as strings into the request's
                    // params map before showAd, so the params already hold them when the ad is
                    // shown.
                    HashMap<String, String> map = nativeAdInfo.getRequest().getParams();
                    map.put(StringDecoder.decode(new byte[]{}, 83), String.valueOf(width));
                    map.put(EncodedStrings.decode(new byte[]{}, 86), String.valueOf(height));
                    // The rendered express view becomes the media view. Its registrar does
                    // nothing, so registerAd attaches no click views.
                    nativeAdInfo.setMediaView(view);
                    nativeAdInfo.setRegisterListener(new NoOpAdRegistrar());
                    if (ad != null && ad.getMediaExtraInfo() != null) {
                        if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 57)))) {
                            request.putExtra(StringDecoder.decode(new byte[]{}, 123),
                                    (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 153)));
                        }
                    }

                    request.showAd(nativeAdInfo);

                }
            });
            // Rendering is asynchronous. The listeners above must be set before this call so that
            // onRenderSuccess can deliver the view.
            ad.render();
        }

        /**
         * Empty implementation: registerAd adds no click handling to the container.
         */
        public static class NoOpAdRegistrar implements AdContainer.AdRegistrar {

            @Override
            public void registerAd(ViewGroup mediaView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
            }
        }

        /**
         * Every callback is empty except onClickRetry, which writes one debug log line.
         */
        public static class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {

            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
            }

            @Override
            public void onVideoAdStartPlay() {
            }

            @Override
            public void onVideoAdPaused() {
            }

            @Override
            public void onVideoAdContinuePlay() {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoAdComplete() {
            }

            @Override
            public void onClickRetry() {
                Log.d(LogTags.TAG, StringDecoder.decode(new byte[]{}, 168));
            }
        }
    }

}
