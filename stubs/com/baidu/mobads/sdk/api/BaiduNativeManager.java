// Stands in for com.baidu.mobads.sdk.api.BaiduNativeManager of the Baidu ad SDK (closed, not served):
// each load serves one ad with empty fields (onNativeLoad), a feed ad or a template ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse ad);

        void onNoAd(int code, String message, NativeResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse ad);

        void onNoAd(int code, String message, ExpressResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
    }

    /**
     * Ignores the place id and the parameters and makes no request: it always posts one blank ad
     * to the main thread and never calls onNoAd or onNativeFail.
     */
    public void loadFeedAd(RequestParameters params, final FeedAdListener listener) {
        BaiduStandIn.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse())));
    }

    public void loadExpressAd(RequestParameters params, final ExpressAdListener listener) {
        BaiduStandIn.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
