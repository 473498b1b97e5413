/*
 * Replies to every page call with the result of DomainRules.getRules() and ignores the request
 * data; it holds no state, so onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

public final class DeviceConfigHandler implements WebViewHandler {
    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        callback.onSuccess(DomainRules.getRules());
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 99);
    }

    @Override
    public final void onDestroy() {
    }
}
