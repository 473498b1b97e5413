package com.kwad.components.core.webview.jshandler;

/** Gets the page's call of a {@link WebViewResultCallback} with what the page sent. */
public interface WebViewResultListener {
    void onResult(WebViewResultCallback callback, String param);
}
