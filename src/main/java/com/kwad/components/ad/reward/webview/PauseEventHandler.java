/*
 * Forwards every bridge call under its key to the overridable onEvent hook, without reading the
 * data or answering the JS callback. Subclasses decide what the call means.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

public class PauseEventHandler implements WebViewHandler {
    private Listener listener;

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        // Empty or invalid data still triggers the hook, because nothing is parsed.
        onEvent();
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 111);
    }

    // Hook for subclasses, called on every bridge call.
    public void onEvent() {

    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public interface Listener {
    }
}
