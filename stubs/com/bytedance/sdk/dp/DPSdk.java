package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the DP content SDK's entry (ByteDance's news/video content SDK; closed, not served).
 * init answers its listener on the main thread; the factory makes news pages of the stand-in's own
 * data file (dp_news.tsv beside this class), see {@link DPNewsFragment}.
 */
public final class DPSdk {
    private static String settingsName;

    private DPSdk() {
    }

    public static void init(Context context, String settingsName, DPSdkConfig config) {
        DPSdk.settingsName = settingsName;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.initListener != null) config.initListener.onInitComplete(true);
        });
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
                DPNewsFragment fragment = DPNewsFragment.create(false, params);
                return () -> fragment;
            }

            @Override
            public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
                DPNewsFragment fragment = DPNewsFragment.create(true, params);
                return () -> fragment;
            }
        };
    }
}
