package com.kwad.sdk.core.webview.jsbridge;

import com.kwad.sdk.core.JsonModel;

/** The answer of a {@link WebViewHandler} to the page: a result, or an error code and message. */
public interface WebViewCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String message);
}
