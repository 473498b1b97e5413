/*
 * Shows a native splash ad over the current activity. `loadAd` inflates the layout and starts the
 * countdown, then requests one ad from the native unified ad library. It picks and downloads the
 * ad image, and `showAd` puts it in the orientation-specific image view and binds clicks and
 * events. The countdown finishing, the skip button or any load failure ends in `finishLoad`, which
 * reports to the optional `AdRequest` and calls `destroy`. Without a callback, load, image,
 * exposure, click and failure events go to `AdRequest.report` with `posId`.
 */
package ad.sdk.report;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennotix.settings.CountDownView;
import com.dlsj.mfwfyjl.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.core.text.util.TextBuilder;
import app.image.cache.loader.ImageLoader;
import app.ui.toast.ViewUtils;

/**
 * The constructor writes the static instance, so each new `Logger2` replaces the one `getInstance`
 * returns.
 */
public class Logger2 {
    private static Logger2 instance = null;

    //横竖屏下展示的图片
    private ImageView altImage;
    private ImageView primaryImage;
    //模板布局中的底层背景
    private RelativeLayout background;
    //跳过按钮
    private CountDownView countDownView;
    //模板布局
    private LinearLayout container;

    //横竖屏检测
    private boolean landscape;
    private String posId;
    //广告请求数据对象
    private AdRequest callback = null;
    /**
     * Set true at the start of `loadAd` and false only in `destroy`.
     */
    public boolean loading = false;
    /**
     * Set by the exposure event. The skip button passes it to `finishLoad`, so a skip before
     * exposure counts as a failure and a skip after exposure counts as a success.
     */
    private boolean exposed = false;

    public Logger2() {
        instance = this;
    }

    /**
     * Requires `countDownView` to be assigned, so it is called only at the end of `addToActivity`.
     */
    private void setSkipListener() {
        //跳过按钮点击事件
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //模拟倒计时回调
                finishLoad(exposed);
            }
        });
    }

    /**
     * Must run before `showAd`, because it assigns `container`, `countDownView` and both image
     * views. The `landscape` value read here later decides which image view receives the bitmap.
     */
    private void addToActivity(Activity activity) {
        //获得横竖屏状态
        landscape = ViewUtils.isLandscape(activity);

        //将广告模板布局解析为视图
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, so `addContentView` supplies the full-screen layout params.
        View rootView = inflater.inflate(R.layout.gdt_native_rendere_splash_vertical, null);

        //将解析后的广告模板布局展示到activity的最顶层
        container = (LinearLayout) rootView;
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //获得模板布局中的视图结构
        background = (RelativeLayout) container.findViewById(R.id.tt_native_splash_bg);
        countDownView = (CountDownView) container.findViewById(R.id.tff);
        primaryImage = (ImageView) container.findViewById(R.id.fdk);
        altImage = (ImageView) container.findViewById(R.id.vt6);

        //设置模拟倒计时
        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onFinish() {
                AppLog2.debug2(decryptBase64(new byte[]{}, 97), decodeString(new byte[]{}, 111));
                finishLoad(true);
            }

            @Override
            public void onTick() {
                AppLog2.debug2(decodeString(new byte[]{}, 42), decodeString(new byte[]{}, 206));
            }
        });

        //设置跳过按钮的点击监听回调
        setSkipListener();
    }

    private void showAd(final NativeUnifiedADData data, Bitmap bitmap) {
        // After `destroy` the container is null, for example when the countdown or skip ended
        // things before the image arrived. The ad is then never bound.
        if (container == null) return;
        //启动倒计时
        countDownView.start();
        //让跳过按钮永远显示在顶层
        countDownView.bringToFront();

        //拿到横竖屏状态 true为横屏
        AppLog2.info(decodeString(new byte[]{}, 133), decodeString(new byte[]{}, 212) + landscape);

        if (landscape) {
            //横屏下给横屏图片设置广告图
            altImage.setImageBitmap(bitmap);
        } else {
            //竖屏下给竖屏图片设置广告图
            primaryImage.setImageBitmap(bitmap);
        }

        // The background is hidden once the ad image is in place.
        background.setVisibility(View.INVISIBLE);

        //绑定广告
        List<View> clickableViews = new ArrayList<>();
        // This `NativeAdContainer` is both the container passed to `bindAdToView` and one of the
        // clickable views, along with both images and the `sp9` layout.
        NativeAdContainer noninterestedView = (NativeAdContainer) container.findViewById(R.id.jbk);
        clickableViews.add(noninterestedView);
        clickableViews.add(altImage);
        clickableViews.add(primaryImage);
        RelativeLayout click = (RelativeLayout) container.findViewById(R.id.sp9);
        clickableViews.add(click);

        //执行绑定和绑定自定义点击事件
        if (callback != null) {
            // `prepareShow` runs before the ad is bound, so the callback is notified ahead of any
            // exposure or click event.
            callback.prepareShow();
        }
        data.bindAdToView(AdManager2.getInstance().getCurrentActivity(), noninterestedView, null, clickableViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Recorded before notifying, so a later skip counts as success.
                exposed = true;
                if (callback != null) {
                    callback.onShown();
                } else {
                    AdRequest.report(decryptBase64(new byte[]{}, 44), AdRequest.AdType.EXPOSE, posId);
                }
            }

            @Override
            public void onADClicked() {
                if (callback != null) {
                    callback.onClicked();
                } else {
                    AdRequest.report(decodeString(new byte[]{}, 129), AdRequest.AdType.CLICK, posId);
                }
            }

            @Override
            public void onADError(AdError error) {
                // Binding errors are only forwarded to a callback; there is no `AdRequest.report`
                // path here.
                if (callback != null) {
                    callback.reportFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * On success the callback gets `markShown` and `exposed` is reset for the next ad. On failure
     * it gets `reportFailure` with empty code and message. Both paths call `onClosed`, and
     * `destroy` runs even when there is no callback.
     */
    private void finishLoad(boolean success) {
        if (callback != null) {
            if (success) {
                callback.markShown();
                //重置展示状态
                exposed = false;
            } else {
                callback.reportFailure("", "");
            }
            callback.onClosed();
        }
        destroy();
    }

    /**
     * The result of `new` is discarded because the constructor itself stores `instance`.
     */
    public static Logger2 getInstance() {
        if (instance == null) {
            new Logger2();
        }
        return instance;
    }

    /**
     * Order: initialize the SDK with `appId`, inflate the layout onto the current activity, store
     * the position id, request one ad, then start the countdown. The countdown therefore runs
     * while the ad and image load. `appName` is not read here.
     */
    public void loadAd(final String posId2, String appId, String appName) {
        loading = true;
        AppLog2.info(decryptBase64(new byte[]{}, 71), decryptBase64(new byte[]{}, 181));
        SdkInitializer.initAdSdk(appId);

        //拿到当前的上下文activity引用
        Activity activity = AdManager2.getInstance().getCurrentActivity();
        //解析布局
        addToActivity(activity);

        //存储ID
        posId = posId2;

        //创建加载回调
        NativeUnifiedAD nativeUAD = new NativeUnifiedAD(AdManager2.getInstance().getApplication(), posId2, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                AppLog2.debug2(decryptBase64(new byte[]{}, 62), decodeString(new byte[]{}, 165));

                // A null list, an empty list or a null first ad all end as a failed load.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    finishLoad(false);
                    return;
                }

                AdRequest.report(decodeString(new byte[]{}, 124), AdRequest.AdType.LOAD, posId2);

                //获取素材
                final NativeUnifiedADData data = ads.get(0);
                // The single image URL is preferred, then the first entry of the image list. For
                // example, a null `getImgUrl` and a list of one URL uses that URL. A null URL with
                // an empty list or a null first entry closes the ad as failed.
                String img_url;
                if (data.getImgUrl() != null) {
                    img_url = data.getImgUrl();
                } else if (data.getImgList().size() > 0 && data.getImgList().get(0) != null) {
                    img_url = data.getImgList().get(0);
                } else {
                    AppLog2.info(decodeString(new byte[]{}, 214), decodeString(new byte[]{}, 154));
                    finishLoad(false);
                    return;
                }

                //加载广告图
                ImageLoader bitmapLoader = new ImageLoader();
                bitmapLoader.loadImage(AdManager2.getInstance().getApplication(), img_url, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        AppLog2.debug(decryptBase64(new byte[]{}, 174), decryptBase64(new byte[]{}, 120));
                        finishLoad(false);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap data1) {
                        AppLog2.info(decodeString(new byte[]{}, 189), decryptBase64(new byte[]{}, 40));
                        // With a callback, a loaded image is marked on it. Otherwise it is
                        // reported as an `IMAGE` event for `posId2`.
                        if (callback != null) {
                            callback.markLoaded();
                        } else {
                            AdRequest.report(decodeString(new byte[]{}, 27), AdRequest.AdType.IMAGE, posId2);
                        }
                        showAd(data, data1);
                    }
                });
            }


            @Override
            public void onNoAD(AdError adError) {
                AppLog2.debug(decodeString(new byte[]{}, 180), decryptBase64(new byte[]{}, 45) + adError.getErrorCode() + decryptBase64(new byte[]{}, 141) + adError.getErrorMsg());
                // The numeric error code is turned into a string for the callback, then
                // `finishLoad(false)` still runs. So `reportFailure` is called twice: here with
                // the code, and again with empty strings.
                if (callback != null) {
                    callback.reportFailure(TextBuilder.of("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                } else {
                    AdRequest.report(decodeString(new byte[]{}, 73), AdRequest.AdType.FAIL, posId2);
                }
                finishLoad(false);
            }
        });
        // Requests exactly one ad; `onADLoaded` only ever uses the first.
        nativeUAD.loadData(1);
        countDownView.start();
        // Keeps the countdown and skip button above the rest of the inflated layout while loading.
        countDownView.bringToFront();
    }

    /**
     * Only `loading` and `container` are reset. The image views, background and countdown fields
     * keep their old references until the next `addToActivity`.
     */
    public void destroy() {
        loading = false;
        //移除解析的布局
        app.core.lib.base.util.view.ViewUtils.removeFromParent(container);
        container = null;
    }

}
