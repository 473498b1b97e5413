/*
 * Wraps the interstitial ad SDK so that each AdRequest gets one UnifiedInterstitialAD, stored by
 * request id. loadAd builds the ad on the current activity, stores it, sets its video options and
 * starts loading. The SDK listener then passes load, render, exposure, click and close events on
 * to the AdRequest. On render success, a bidding request reports its eCPM and registers win and
 * fail callbacks, while a non-bidding request is marked ready at once. showAd and closeAndRequeue
 * later look up the same stored ad, and loadedFlags records whether the ad was opened so that
 * onADClosed knows whether to mark it shown.
 */
package ad.sdk.report;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.m.codec.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import com.text.codec.StringCipher;
import ad.base.text.format.TextBuilder;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;

public class InterstitialAdManager2 extends BidNotifier {

    /**
     * One SDK ad per request id. loadAd adds the entry before loading starts, and only onNoAD
     * removes it, so every later callback and showAd can look the ad up here.
     */
    private final SparseArray<UnifiedInterstitialAD> interstitialAds = new SparseArray<>();
    /**
     * Per request id: false once rendering has succeeded, true once the ad has opened. onADClosed
     * calls markShown only for a true entry and then removes it.
     */
    private final SparseArray<Boolean> loadedFlags = new SparseArray<>();

    /**
     * Closes the ad first, then passes the whole map with the request to the inherited reportLoss.
     */
    public void closeAndRequeue(AdRequest request) {
        closeAd(request);
        reportLoss(interstitialAds, request);
    }

    /**
     * Any missing piece (no stored ad, no host, or a host without an activity) ends in
     * reportOpenFailure and nothing is shown.
     */
    public void showAd(final AdRequest request, final ViewHost viewHolder) {
        UnifiedInterstitialAD ad = interstitialAds.get(request.getRequestId());
        if (ad == null || viewHolder == null || viewHolder.getActivity() == null) {
            request.reportOpenFailure("", StringDecoder.decodeString(new byte[]{}, 7));
            return;
        }
        // The win is reported before show is called. The ad is shown on AdManager's last activity;
        // the host's activity is only checked for null above.
        reportWin(interstitialAds, request);
        ad.show(AdManager.getInstance().getLastActivity());
    }

    public void closeAd(AdRequest request) {
        try {
            // A request with no stored ad is a no-op. Any Throwable from close is caught and
            // logged, so closing never throws to the caller.
            if (interstitialAds.get(request.getRequestId()) != null) {
                interstitialAds.get(request.getRequestId()).close();
            }
        } catch (Throwable e) {
            AppLog2.debug(StringCipher.decode(new byte[]{}, 222), StringCipher.decode(new byte[]{}, 209) + e.getMessage());
        }
    }

    public void loadAd(final AdRequest request) {
        AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 46), StringCipher.decode(new byte[]{}, 164) + request.getPlacementId() + (AdManager2.getInstance().getCurrentActivity() == null));
        //判断是不是有当前活动的页面
        final Activity currentActivity = AdManager2.getInstance().getCurrentActivity();
        // With no live activity the method returns without any callback to the request, so the
        // request receives neither a load result nor a failure.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            return;
        }

        //加载广告
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(currentActivity, request.getPlacementId(), new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功，可在此回调后进行广告展示
             */
            @Override
            public void onADReceive() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 153));
                AppLog2.debug2(StringCipher.decode(new byte[]{}, 91), TextBuilder.appendRequest(request, builder));
                // Marked loaded as soon as the SDK reports a fill, before any rendering.
                request.markLoaded();

                String url = "";
                // Read back from the map, which loadAd filled before loadAD started. If the entry
                // is gone, no record is added.
                LiteAbstractAD iad = interstitialAds.get(request.getRequestId());
                if (iad != null) {
                    url = iad.getApkInfoUrl();
                    // An extra value is copied onto the request only when the SDK's extra info
                    // exists and the value is non-empty.
                    if (iad.getExtraInfo() != null) {
                        if (! TextUtils.isEmpty((String) iad.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 216)))) {
                            request.putExtra(StringCipher.decode(new byte[]{}, 42), (String) iad.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 189)));
                        }
                    }

                    AppLog2.debug2(StringCipher.decode(new byte[]{}, 104), TextBuilder.appendDecoded(new byte[]{}, 37, new StringBuilder(), url));
                    // The recorded price comes from the SDK's eCPM for bidding requests and from
                    // the request's own price otherwise. For example, a non-bidding request priced
                    // at 50 is recorded as "50".
                    if (request.isBidding()) {
                        AdReporter.addRecord(request, url, iad.getECPM() + "");
                    } else {
                        AdReporter.addRecord(request, url, request.getPrice() + "");
                    }
                }
            }

            /**
             * 视频素材缓存成功，可在此回调后进行广告展示
             */
            @Override
            public void onVideoCached() {
                AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 84), StringDecoder.decodeString(new byte[]{}, 246));
            }

            /**
             * 广告加载失败，可在此回调后获取加载失败信息，包括加载失败的错误码，错误消息
             */
            @Override
            public void onNoAD(AdError adError) {
                // The entry is dropped first, so a later showAd for this request fails with
                // reportOpenFailure instead of using a failed ad.
                interstitialAds.remove(request.getRequestId());
                AppLog2.debug2(StringCipher.decode(new byte[]{}, 96), StringCipher.decode(new byte[]{}, 120) + adError.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 250) + adError.getErrorMsg());
                request.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            /**
             * 广告曝光，可在此回调后，进行广告按钮的延迟显示
             */
            @Override
            public void onADExposure() {
                StringBuilder builder = new StringBuilder().append(StringCipher.decode(new byte[]{}, 252));
                AppLog2.debug2(StringCipher.decode(new byte[]{}, 90), TextBuilder.appendRequest(request, builder));
                // The records added in onADReceive are flushed only after exposure.
                request.onShown();
                AdReporter.flushRecords(request);
            }

            /**
             * 广告点击，可在此回调后进行相关统计操作
             */
            @Override
            public void onADClicked() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 17));
                AppLog2.debug2(StringCipher.decode(new byte[]{}, 241), TextBuilder.appendRequest(request, builder));
                request.onClicked();
            }

            /**
             * 广告关闭，可在此回调后进行展示组件关闭操作
             */
            @Override
            public void onADClosed() {
                AppLog2.debug2(StringCipher.decode(new byte[]{}, 253), StringCipher.decode(new byte[]{}, 168));
                //关闭广告的时候，要销毁
                if (loadedFlags.get(request.getRequestId()) != null && loadedFlags.get(request.getRequestId())) {
                    loadedFlags.remove(request.getRequestId());
                    request.markShown();
                }

                // onClosed is called even when the ad never opened. The stored ad is then closed
                // and destroyed, but its map entry stays.
                request.onClosed();
                UnifiedInterstitialAD iad = interstitialAds.get(request.getRequestId());
                if (iad != null) {
                    AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 215), StringCipher.decode(new byte[]{}, 80));
                    iad.close();
                    iad.destroy();
                }
            }

            /**
             * 广告打开，可在此回调后进行暂停
             */
            @Override
            public void onADOpened() {
                StringBuilder builder = new StringBuilder().append(StringCipher.decode(new byte[]{}, 50));
                AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 44), TextBuilder.appendRequest(request, builder));
                // Set on open so that onADClosed can tell a real display from a close without one.
                loadedFlags.put(request.getRequestId(), true);
            }

            @Override
            public void onRenderFail() {
            }

            /**
             * 广告渲染成功
             */
            @Override
            public void onRenderSuccess() {
                // For bidding, a missing stored ad or an eCPM of -1 ends as a load failure. In
                // either case the method returns before loadedFlags is set.
                LiteAbstractAD iad = interstitialAds.get(request.getRequestId());
                if (request.isBidding()) {
                    int ecpm;

                    if (iad != null) {
                        ecpm = iad.getECPM();
                    } else {
                        request.onLoadFailed("", StringCipher.decode(new byte[]{}, 138));
                        return;
                    }

                    //设置请求的竞胜价格与策略
                    request.setBiddingCallback(new AdRequest.BiddingCallback() {//设置称为竞价广告
                        /**
                         * 竞胜成功
                         */
                        @Override
                        public void onWin() {
                            // Winning the bid is what makes a bidding request ready; it is not
                            // marked ready on render success.
                            AppLog2.debug2(StringCipher.decode(new byte[]{}, 49), StringDecoder.decodeString(new byte[]{}, 205));
                            request.onReady();
                        }

                        /**
                         * 竞胜失败
                         */
                        @Override
                        public void onFail() {
                            AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 28), StringDecoder.decodeString(new byte[]{}, 174));
                            // A lost bid goes through the same inherited loss report as
                            // closeAndRequeue, but without closing the ad.
                            reportLoss(interstitialAds, request);
                        }
                    });

                    //设置ecpm
                    if (ecpm != -1) {
                        // The price is reported only after the win and fail callbacks are in place
                        // on the request.
                        request.reportPrice(ecpm);
                    } else {
                        // -1 is taken as "no price". For example, getECPM() returning -1 fails the
                        // load, while 120 is reported as the price.
                        request.onLoadFailed("", StringDecoder.decodeString(new byte[]{}, 66));
                        return;
                    }
                } else {
                    //非竞胜类型广告
                    request.onReady();
                }

                //插屏加载广告
                loadedFlags.put(request.getRequestId(), false);
            }

            @Override
            public void onADLeftApplication() {
            }

        });

        //保存广告
        interstitialAds.put(request.getRequestId(), iad);
        // Runs after the ad is stored and before loadAD, so the video settings apply to this load.
        configureVideo(iad);

        //加载广告
        iad.loadAD();
    }

    /**
     * Applies a default-built VideoOption, sets 10 as the maximum video duration, and attaches a
     * media listener.
     */
    private void configureVideo(UnifiedInterstitialAD iad) {
        AppLog2.info(StringDecoder.decodeString(new byte[]{}, 56), StringCipher.decode(new byte[]{}, 37));
        iad.setVideoOption(new VideoOption.Builder().build());
        iad.setMaxVideoDuration(10);
        // Every media callback below only writes an info log; none of them changes the request or
        // the maps.
        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                AppLog2.info(StringDecoder.decodeString(new byte[]{}, 141), StringCipher.decode(new byte[]{}, 143));
            }

            @Override
            public void onVideoLoading() {
                AppLog2.info(StringDecoder.decodeString(new byte[]{}, 232), StringCipher.decode(new byte[]{}, 58));
            }

            @Override
            public void onVideoReady(long duration) {
                // The log line joins a decoded prefix with the reported duration.
                String temp = StringCipher.decode(new byte[]{}, 185);
                AppLog2.info(StringDecoder.decodeString(new byte[]{}, 116), temp + duration);
            }

            @Override
            public void onVideoStart() {
                AppLog2.info(StringCipher.decode(new byte[]{}, 76), StringCipher.decode(new byte[]{}, 236));
            }

            @Override
            public void onVideoPause() {
                AppLog2.info(StringCipher.decode(new byte[]{}, 179), StringCipher.decode(new byte[]{}, 81));
            }

            @Override
            public void onVideoError(AdError error) {
                String temp = StringCipher.decode(new byte[]{}, 129);
                // Video errors are only logged here. They do not call onLoadFailed or remove the
                // stored ad.
                AppLog2.info(StringCipher.decode(new byte[]{}, 128), temp + error.getErrorCode() + StringCipher.decode(new byte[]{}, 31) + error.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                AppLog2.info(StringCipher.decode(new byte[]{}, 106), StringCipher.decode(new byte[]{}, 194));
            }

            @Override
            public void onVideoComplete() {
                AppLog2.info(StringCipher.decode(new byte[]{}, 210), StringCipher.decode(new byte[]{}, 16));
            }

            @Override
            public void onVideoPageClose() {
                AppLog2.info(StringDecoder.decodeString(new byte[]{}, 195), StringDecoder.decodeString(new byte[]{}, 88));
            }
        });//通过这个方法可以获得所有视频素材回调
    }
}
