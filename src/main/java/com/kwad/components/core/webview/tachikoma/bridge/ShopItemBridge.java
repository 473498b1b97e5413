/*
 * Parses shop-item JSON from the JavaScript side into a TKAdLiveShopItemInfo and delivers it to a
 * ShopItemListener on the UI thread. The listener is fixed at construction. Parsing runs on the
 * calling thread and only delivery is posted. Any exception while logging, parsing or posting is
 * caught and printed, so a payload that fails to parse never reaches the listener.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.StringDecoder;

import org.json.JSONObject;

public final class ShopItemBridge implements WebViewHandler {
    private ShopItemListener listener;

    public ShopItemBridge(ShopItemListener shopItemListener) {
        this.listener = shopItemListener;
    }

    /**
     * Used by the posted Runnable, which reads the field when it runs rather than when it is
     * posted.
     */
    public static ShopItemListener listenerOf(ShopItemBridge shopItemBridge) {
        return shopItemBridge.listener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        try {
            // The raw input is logged before parsing, so payloads that fail to parse are still
            // recorded.
            Log2.d(StringDecoder.decodeString(new byte[]{}, 223), StringDecoder.decodeString(new byte[]{}, 225) + str);
            // Declared final so the anonymous Runnable can capture it.
            final TKAdLiveShopItemInfo tKAdLiveShopItemInfo = new TKAdLiveShopItemInfo();
            tKAdLiveShopItemInfo.parseJson(new JSONObject(str));
            HandlerUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // With a null listener the parsed item is dropped without error.
                    if (ShopItemBridge.listenerOf(ShopItemBridge.this) != null) {
                        ShopItemBridge.listenerOf(ShopItemBridge.this).onShopItem(tKAdLiveShopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 97);
    }

    /**
     * Nothing is released here, so a Runnable already posted still delivers to the listener after
     * destroy.
     */
    @Override
    public final void onDestroy() {
    }

    public interface ShopItemListener {
        void onShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }
}
