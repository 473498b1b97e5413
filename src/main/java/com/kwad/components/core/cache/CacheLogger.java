/*
 * Shows a debug toast with a cache config's strategy value, but only when isDebugEnabled and the
 * SDK debug state both allow it. Because isDebugEnabled returns false, showDebugToast returns
 * before any toast is shown.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkState;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;
import com.m.codec.NativeStringDecoder;

public final class CacheLogger {
    private static void showDebugToast(String message) {
        if (!isDebugEnabled()) {
            return;
        }
        if (SdkState.getInstance().isDebug()) {
            ToastUtil.showToast(ServiceProvider.getContext(), message);
        }
    }

    /**
     * Reads the strategy as an int and appends it to a prefix text before passing it to
     * showDebugToast.
     */
    public static void showEntryToast(CacheConfig item) {
        int cacheStrategy = item.getCacheStrategy();
        showDebugToast(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 226))
                .append(cacheStrategy)
                .toString());
    }

    public static boolean isDebugEnabled() {
        // The component is looked up but not used; debug toasts stay disabled.
        DevelopMangerComponents components = ComponentManager.get(DevelopMangerComponents.class);
        return false;
    }
}
