/*
 * Treats any page call as a bare trigger: the payload and callback are ignored, and onInvoke,
 * empty unless overridden, runs once per call.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

public class PlainJsHandler implements WebViewHandler {
    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        onInvoke();
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 212);
    }

    public void onInvoke() {
    }

    @Override
    public final void onDestroy() {
    }
}
