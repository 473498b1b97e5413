package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

/** A handler that the page calls once to listen: later events go to the callback that it gave. */
public abstract class JsEventHandler implements WebViewHandler {
    private WebViewCallback callback;

    @Override
    public void handleJsCall(String data, @NonNull WebViewCallback callback) {
        this.callback = callback;
    }

    public final void sendEvent(JsonModel event) {
        if (callback != null) {
            callback.onSuccess(event);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
