/*
 * Wraps an int status in StatusData and sends it through the base sendEvent; page calls only pass
 * through to the base handling.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.StatusData;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.m.codec.NativeStringDecoder;

public final class StatusHandler extends JsEventHandler {
    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        super.handleJsCall(data, callback);
    }

    public final void sendStatus(int status) {
        StatusData statusData = new StatusData();
        statusData.status = status;
        super.sendEvent(statusData);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 155);
    }
}
