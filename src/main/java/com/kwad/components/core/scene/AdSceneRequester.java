/*
 * Loads ads for a scene and delivers them on the UI thread. loadSingle and loadAggregation pass an
 * ad style, an ad count and a card type to requestScene. requestScene works on a clone of the
 * scene and sets the style and count there. requestAds sends an AdRequestTask whose
 * ResponseCallback turns empty results into errors. On success the callback receives the template
 * count, then the list of wrapped AdItems, and the load time since the request is reported.
 */
package com.kwad.components.core.scene;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.network.AdRequestTask;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.stats.AdStatsReporter;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest2;
import com.kwad.sdk.core.network.ResponseCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

public final class AdSceneRequester {
    /**
     * Called through HandlerUtils.runOnUiThread. On success onRequestResult is posted before
     * onLoaded. Failures and empty results reach onError only.
     */
    public interface SceneCallback {
        void onLoaded(@Nullable List<AdItem> adItems);

        void onRequestResult(int i);

        void onError(int errorCode, String errorMsg);
    }

    /**
     * Produces one AdItem per template, keeping their order, each with the same cardType. An empty
     * list gives an empty result.
     */
    private static List<AdItem> buildItems(List<AdTemplate> templates, final int cardType) {
        ArrayList<AdItem> pages = new ArrayList<>();

        for (final AdTemplate template : templates) {
            AdItem page = new AdItem(template, cardType);
            pages.add(page);
        }
        return pages;
    }

    /**
     * mAdStyle is used as the ad count. Cloning keeps the caller's scene unchanged.
     * elapsedRealtime gives a duration that wall-clock changes cannot distort.
     */
    private static void requestScene(final int adStyle, final int mAdStyle, @NonNull SceneImpl scene, final int cardType, final SceneCallback callback) {
        final SceneImpl mScene = scene.clone();
        final long startTime = SystemClock.elapsedRealtime();
        mScene.setAdStyle(adStyle);
        mScene.setAdNum(mAdStyle);
        requestAds(
                new ImpInfo(mScene),
                null,
                false,
                true,
                new AdRequestListener() {
                    @Override
                    public final void onAdLoaded(@NonNull AdResultData adResultData) {
                        HandlerUtils.runOnUiThread(new AsyncTask() {
                            @Override
                            public final void doTask() {
                                // A failure while counting or reporting is only logged. The
                                // onLoaded task is posted separately and still runs.
                                try {
                                    int adSize = adResultData.getAdTemplateList().size();
                                    callback.onRequestResult(adSize);
                                } catch (Throwable e) {
                                    Log2.printStackTraceOnly(e);
                                }
                            }
                        });
                        HandlerUtils.runOnUiThread(new AsyncTask() {
                            @Override
                            public final void doTask() {
                                // wrapTemplates是设置cardType
                                callback.onLoaded(wrapTemplates(adResultData.getAdTemplateList(), cardType));
                                onLoadFinished(adResultData, startTime);
                            }
                        });
                    }

                    @Override
                    public final void onError(final int errorCode, final String errorMsg) {
                        HandlerUtils.runOnUiThread(new AsyncTask() {
                            @Override
                            public final void doTask() {
                                // Logs the code and message, then forwards them unchanged to the
                                // caller.
                                Log2.w(Base64DecryptKt.decryptBase64(new byte[]{}, 89), new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 240)).append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 120), Integer.valueOf(errorCode), errorMsg)).toString());
                                callback.onError(errorCode, errorMsg);
                            }
                        });
                    }
                },
                false
        );
    }

    private static void requestAds(ImpInfo impInfo, List<String> strings, boolean firstOption, boolean secondOption, @NonNull AdRequestListener listener, boolean thirdOption) {
        new AdRequestTask(impInfo) {

            @NonNull
            @Override
            public final NetworkRequest2 createRequest() {
                // Delegates so that the request sent is the AdRequest below, built from impInfo
                // with flag 1.
                return createAdRequest();
            }

            @NonNull
            @Override
            public final AdRequest createAdRequest() {
                AdRequest adRequest = new AdRequest(impInfo, (List) null, false, null);
                adRequest.setFlag(1);
                return adRequest;
            }
        }.request(new ResponseCallback() {
            private void handleData(@NonNull AdResultData adResultData) {
                // An empty result is reported as DATA_EMPTY. Its message is testErrorMsg when that
                // is non-empty, else the standard one.
                if (adResultData.isAdResultDataEmpty()) {
                    listener.onError(
                            NetworkError.DATA_EMPTY.errorCode,
                            TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg
                    );
                } else {
                    listener.onAdLoaded(adResultData);
                }
            }

            private void notifyError(int errorCode, String msg) {
                listener.onError(errorCode, msg);
            }

            @Override
            public final void onError(@NonNull NetworkRequest2 request, int errorCode, String msg) {
                notifyError(errorCode, msg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest2 request, @NonNull BaseResultData data) {
                handleData((AdResultData) data);
            }
        });
    }

    /**
     * Reports only when the list is non-empty and its first template is non-null. The duration is
     * attributed to that first template alone.
     */
    private static void reportLoadDuration(AdResultData data, long startTime) {
        long duration = SystemClock.elapsedRealtime() - startTime; // 耗时
        final List<AdTemplate> adTemplateList = data.getAdTemplateList();
        final int size = adTemplateList.size();
        if (size > 0) {
            AdTemplate template = adTemplateList.get(0);
            if (template == null) {
                return;
            }
            AdStatsReporter.getInstance().reportLoadTime(template, duration);
        }
    }

    public static void loadSingle(@NonNull SceneImpl scene, SceneCallback callback) {
        // Style 17 with singleNum ads, as single cards.
        requestScene(17, singleNum, scene, CardType.SINGLE, callback);
    }

    public static void loadAggregation(@NonNull SceneImpl scene, SceneCallback callback) {
        // Style 15 with aggregationNum ads, as aggregation cards.
        requestScene(15, aggregationNum, scene, CardType.AGGREGATION, callback);
    }

    public static List wrapTemplates(List templates, int cardType) {
        return buildItems(templates, cardType);
    }

    public static void onLoadFinished(AdResultData data, long startTime) {
        reportLoadDuration(data, startTime);
    }

    private static int prefetchNum = 12;
    /**
     * Ad counts requested per load. aggregationNum is used by loadAggregation and singleNum by
     * loadSingle.
     */
    private static int aggregationNum = 4;
    private static int singleNum = 1;
}
