package com.kwad.components.ad.web.js.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

public final class JsCallbackHandler implements WebViewHandler {
    private WebViewCallback callback;

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }

    public final void notifyCallback() {
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onSuccess(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 67);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
