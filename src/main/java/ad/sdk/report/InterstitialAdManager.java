/*
 * Loads, holds and shows full-screen interstitial ads for ad requests, and passes the ad's
 * lifecycle events back to each AdRequest. loadAd builds a UnifiedInterstitialAD on the last known
 * activity and caches it in a map keyed by the request's ad id. It then applies the video options
 * and starts loading. The listener marks the request loaded, records reporting data and, once the
 * ad is ready, either reports an eCPM bid or finishes the request. showAd later takes the cached
 * ad out of the map and displays it on the host's activity, and the open-flag map lets the close
 * callback tell an opened ad from one never shown. Bid outcomes go through the inherited reportWin
 * and reportLoss with the same ad map.
 */
package ad.sdk.report;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import app.crypto.strings.Base64DecryptKt;
import ad.common.text.util.TextBuilder;
import app.ads.core.AdManager;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import ad.manager.tools.log.impl.AppLog;

/**
 * @desc : 插屏广告者
 */
public class InterstitialAdManager extends BidNotifier {
    /**
     * Ads between loading and showing, keyed by request ad id. loadAd fills an entry before the
     * load starts, and showAd or onNoAD removes it. The listener is built inside the ad's own
     * constructor call, so it cannot refer to the local variable and looks the ad up here instead.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per ad id, whether onADOpened fired since the ad became ready. handleAdReady sets it to
     * false, onADOpened sets it to true, and onADClosed reads it and then deletes it. An id that
     * is not present reads as false.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();

    /**
     * Shows nothing itself; it passes the ad map and the request to the inherited reportLoss.
     */
    public void show(AdRequest request) {
        reportLoss(ads, request);
    }

    public void showAd(AdRequest request, ViewHost host) {
        AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 43), NativeStringDecoder.decodeString(new byte[]{}, 148));
        UnifiedInterstitialAD ad = ads.get(request.getAdId());
        // All three must be present. A cached ad that is missing (never loaded, failed or already
        // shown) or a host without an activity ends in reportOpenFailure instead.
        if (ad != null && host != null && host.getActivity() != null) {
            // The win is reported before the ad goes on screen.
            reportWin(ads, request);
            ad.showFullScreenAD(host.getActivity());
        } else {
            request.reportOpenFailure(NativeStringDecoder.decodeString(new byte[]{}, 76), Base64DecryptKt.decrypt(new byte[]{}, 91));
        }
        // Removed on both branches, so each loaded ad is shown at most once, and a repeated call
        // for the same id takes the failure branch.
        ads.remove(request.getAdId());
    }

    public void onAdHidden(AdRequest request) {

    }

    public void loadAd(AdRequest request) {
        AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 98), Base64DecryptKt.decrypt(new byte[]{}, 4) + request.getPlacementId() + (AdManager.getInstance().getLastActivity() == null));
        Activity activity = AdManager.getInstance().getLastActivity();
        // With no usable activity the method returns without reporting any failure to the request,
        // so the request gets no callback from this load.
        if (activity == null || activity.isFinishing()) return;
        if (activity.isDestroyed()) return;
        final UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, request.getPlacementId(), new UnifiedInterstitialADListener() {
            // 广告就绪：竞价时上报价格，否则直接完成
            public void handleAdReady() {
                // Each ready ad starts as not yet opened, so a close before onADOpened skips
                // markClosed.
                openedFlags.put(request.getAdId(), false);
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                // A bidding request must report a price and wait for the bid outcome, while a
                // plain request is complete once the ad is ready.
                if (request.isBidding()) {
                    if (ad == null) {
                        request.reportFailure("", Base64DecryptKt.decrypt(new byte[]{}, 176));
                    } else {
                        int ecpm = ad.getECPM();
                        // 为请求添加竞价结果的回调接收者
                        request.setBiddingCallback(new AdRequest.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 93), Base64DecryptKt.decrypt(new byte[]{}, 7));
                                request.finish();
                            }

                            @Override
                            public void onFail() {
                                AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 60), Base64DecryptKt.decrypt(new byte[]{}, 214));
                                reportLoss(ads, request);
                            }
                        });
                        // A value of -1 from getECPM counts as no price and fails the request; for
                        // example, 350 is reported as the bid, while -1 becomes reportFailure.
                        if (ecpm != -1) {
                            request.reportPrice(ecpm);
                        } else {
                            request.reportFailure("", NativeStringDecoder.decodeString(new byte[]{}, 69));
                        }
                    }
                } else {
                    request.finish();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 99), TextBuilder.buildAdText(request, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 118))));
                request.onClicked();
            }

            @Override
            public void onADClosed() {
                AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 131), NativeStringDecoder.decodeString(new byte[]{}, 253));
                // markClosed runs only for ads that were actually opened, but onClosed is called
                // in every case.
                if (openedFlags.get(request.getAdId())) {
                    request.markClosed();
                }
                openedFlags.delete(request.getAdId());
                request.onClosed();
                // Close and destroy run only while the map still holds an ad for this id.
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                if (ad != null) {
                    AppLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 179), Base64DecryptKt.decrypt(new byte[]{}, 99));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADExposure() {
                AppLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 60), TextBuilder.buildAdText(request, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 26))));
                request.onShown();
                // Sends the records gathered in onADReceive now that the ad has been exposed.
                AdReporter.flushRecords(request);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 252), TextBuilder.buildAdText(request, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 241))));
                openedFlags.put(request.getAdId(), true);
            }

            @Override
            public void onADReceive() {
                request.markLoaded();
                UnifiedInterstitialAD ad = ads.get(request.getAdId());
                // Copies one extra-info value onto the request only when the extra-info map exists
                // and the value is a non-empty string.
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 152)))) {
                    request.putExtra(Base64DecryptKt.decrypt(new byte[]{}, 243), (String) ad.getExtraInfo().get(Base64DecryptKt.decrypt(new byte[]{}, 105)));
                }
                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    AppLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 141), TextBuilder.appendString(new byte[]{}, 166, new StringBuilder(), apkInfoUrl));
                    // The price is recorded as text: the ad's live eCPM when bidding, otherwise
                    // the request's preset price. For example, an eCPM of 350 becomes "350".
                    AdReporter.addRecord(request, apkInfoUrl, (request.isBidding() ? ad.getECPM() : request.getPrice()) + "");
                }
                // 类型 2 的广告等待 onVideoCached 后再处理
                if (ad != null && ad.getAdPatternType() != 2) {
                    handleAdReady();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 206), Base64DecryptKt.decrypt(new byte[]{}, 51) + adError.getErrorCode() + Base64DecryptKt.decrypt(new byte[]{}, 1) + adError.getErrorMsg());
                // The error code is passed on as a string, and the entry is dropped so that a
                // later showAd takes the open-failure branch.
                request.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                ads.remove(request.getAdId());
            }

            @Override
            public void onRenderFail() {
                AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 30), TextBuilder.buildAdText(request, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 68))));
            }

            @Override
            public void onRenderSuccess() {
                AppLog.debug(Base64DecryptKt.decrypt(new byte[]{}, 58), TextBuilder.buildAdText(request, new StringBuilder().append(Base64DecryptKt.decrypt(new byte[]{}, 129))));
            }

            @Override
            public void onVideoCached() {
                // The readiness path for pattern type 2, which onADReceive skips.
                handleAdReady();
            }
        });

        // Stored before configuring and loading, so every callback can find the ad by its id.
        ads.put(request.getAdId(), ad);

            configureAd(ad);

            ad.loadFullScreenAD();

            // The media and reward listeners are attached after the load call. Apart from
            // onReward, they only log.
            ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    AppLog.info(Base64DecryptKt.decrypt(new byte[]{}, 109),
                            NativeStringDecoder.decodeString(new byte[]{}, 155));
                }

                @Override
                public void onVideoLoading() {
                    AppLog.info(Base64DecryptKt.decrypt(new byte[]{}, 142),
                            Base64DecryptKt.decrypt(new byte[]{}, 149));
                }

                @Override
                public void onVideoReady(long duration) {
                    AppLog.info(Base64DecryptKt.decrypt(new byte[]{}, 222), TextBuilder.appendLong(new byte[]{}, 218, new StringBuilder(), duration));
                }

                @Override
                public void onVideoStart() {
                    AppLog.info(Base64DecryptKt.decrypt(new byte[]{}, 85),
                            Base64DecryptKt.decrypt(new byte[]{}, 108));
                }

                @Override
                public void onVideoPause() {
                    AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 85),
                            Base64DecryptKt.decrypt(new byte[]{}, 86));
                }

                @Override
                public void onVideoComplete() {
                    AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 227),
                            NativeStringDecoder.decodeString(new byte[]{}, 74));
                }

                @Override
                public void onVideoError(AdError adError) {
                    AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 107), NativeStringDecoder.decodeString(new byte[]{}, 251) + adError.getErrorCode() + NativeStringDecoder.decodeString(new byte[]{}, 130) + adError.getErrorMsg());
                }

                @Override
                public void onVideoPageOpen() {
                    AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 160),
                            NativeStringDecoder.decodeString(new byte[]{}, 177));
                }

                @Override
                public void onVideoPageClose() {
                    AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 33),
                            NativeStringDecoder.decodeString(new byte[]{}, 246));
                }
            });

            ad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    AppLog.info(NativeStringDecoder.decodeString(new byte[]{}, 95), Base64DecryptKt.decrypt(new byte[]{}, 199) + map.get(NativeStringDecoder.decodeString(new byte[]{}, 127)));
                    // 此处是激励视频
                    request.onRewardGranted();
                }
            });
        }

    /**
     * 辅助方法，用于配置视频广告的附加设置
     *
     * @param ad 广告对象
     */
    private void configureAd(UnifiedInterstitialAD ad) {
        VideoOption videoOption = new VideoOption.Builder()
                // 播放自动静音
                .setAutoPlayMuted(true)
                // 关闭详情页
                .setEnableDetailPage(false)
                // 视频素材自动播放策略
                .setAutoPlayPolicy(1)
                // 需要视频封面图
                .setNeedCoverImage(true)
                // 显示进度条
                .setNeedProgressBar(true)
                .build();
        // loadAd calls this method before loadFullScreenAD, so these options and the duration
        // limits are in place when the load starts.
        ad.setVideoOption(videoOption);
        // 视频最小时长设置5秒
        ad.setMinVideoDuration(5);
        // 视频最大时长设置60秒
        ad.setMaxVideoDuration(60);
    }
}
