/*
 * Replies to every page call with the ShowConfig given at construction and ignores the request
 * data. If that config is null, the callback is never answered and the page gets no reply.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ShowConfig;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import app.crypto.strings.Base64DecryptKt;

public final class ComponentInfoHandler implements WebViewHandler {
    private ShowConfig component;

    public ComponentInfoHandler(ShowConfig showConfig) {
        // Held by reference, so later changes made to the same ShowConfig object show up in
        // replies.
        this.component = showConfig;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        ShowConfig showConfig = this.component;
        if (showConfig != null) {
            callback.onSuccess(showConfig);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 222);
    }

    @Override
    public final void onDestroy() {
    }
}
