package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

/**
 * A page's request for a result: its listener gets the call, and the results sent afterwards (the
 * reward state as it changes) answer the page until the handler is destroyed.
 */
public final class WebViewResultCallback implements WebViewHandler {
    private WebViewResultListener listener;
    private WebViewCallback pageCallback;

    public WebViewResultCallback(WebViewResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String data, @NonNull WebViewCallback callback) {
        pageCallback = callback;
        if (listener != null) {
            listener.onResult(this, data);
        }
    }

    public void sendResult(JsonModel result) {
        if (pageCallback != null) {
            pageCallback.onSuccess(result);
        }
    }

    public void onRewardState(JsonModel state) {
        sendResult(state);
    }

    @NonNull
    @Override
    public String getKey() {
        return "getResult";
    }

    @Override
    public void onDestroy() {
        listener = null;
        pageCallback = null;
    }
}
