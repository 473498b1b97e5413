// Stands in for com.bytedance.sdk.openadsdk.TTAdSdk of the Pangle ad SDK (closed, not served): its ad
// manager makes the loaders (TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }

    private static final AdManager MANAGER = new AdManager();

    public static AdManager getAdManager() {
        return MANAGER;
    }
}
