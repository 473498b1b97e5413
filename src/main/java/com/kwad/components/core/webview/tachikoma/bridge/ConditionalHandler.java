/*
 * Event handler whose sendWhenEnabled forwards TachikomaParams2 events to the base sendEvent only
 * while its flag is true.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams2;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import app.crypto.strings.Base64DecryptKt;

public final class ConditionalHandler extends JsEventHandler {
    /**
     * Checked on each sendWhenEnabled call; it starts out true.
     */
    private boolean enabled = true;

    public final void sendWhenEnabled(TachikomaParams2 tachikomaParams2) {
        if (this.enabled) {
            super.sendEvent(tachikomaParams2);
        }
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        // Only delegates to the base handling.
        super.handleJsCall(data, callback);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 55);
    }
}
