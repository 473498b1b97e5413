package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

/** A method that the page's JavaScript calls by name ({@link #getKey()}) through the SDK's bridge. */
public interface WebViewHandler {
    @NonNull
    String getKey();

    void handleJsCall(String data, @NonNull WebViewCallback callback);

    void onDestroy();
}
