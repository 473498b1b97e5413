/*
 * Passes a completion signal from the web page to a listener. Every bridge call triggers
 * onComplete when a listener is set, whatever its data, and the JS callback is never answered.
 * setListener can be called at any time, and once onDestroy clears the listener, calls are
 * ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

public final class CompleteHandler implements WebViewHandler {
    private CompleteListener listener;

    public final void setListener(CompleteListener completeListener) {
        this.listener = completeListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 181);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public interface CompleteListener {
        void onComplete();
    }
}
