/*
 * Reports mute state to the page. On a page call it asks the MuteProvider set via setListener and
 * answers with a MuteState. notifyState pushes changes through the base sendEvent. If no provider
 * is set, page calls get no reply.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.MuteState;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.m.codec.NativeStringDecoder;

public final class MuteHandler extends JsEventHandler {
    private MuteProvider listener;

    public interface MuteProvider {
        boolean isMuted();
    }

    public final void setListener(MuteProvider muteProvider) {
        this.listener = muteProvider;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        // Base handling runs before the reply is built.
        super.handleJsCall(data, callback);
        if (this.listener != null) {
            MuteState muteState = new MuteState();
            muteState.muted = this.listener.isMuted();
            callback.onSuccess(muteState);
        }
    }

    public final void notifyState(MuteState muteState) {
        super.sendEvent(muteState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 197);
    }
}
