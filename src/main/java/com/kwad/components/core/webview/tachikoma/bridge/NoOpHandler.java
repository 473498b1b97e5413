/*
 * Registers a bridge key whose calls do nothing and are never answered; handleJsCall stays
 * overridable so a subclass can add behaviour under the same key.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

public class NoOpHandler implements WebViewHandler {
    @Override
    public void handleJsCall(String data, @NonNull WebViewCallback callback) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 35);
    }

    @Override
    public final void onDestroy() {
    }
}
