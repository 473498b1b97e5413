/*
 * Relays audio-conflict events from the shared AudioConflictManager to a JavaScript caller.
 * handleJsCall stores the callback, registers the anonymous listener and at once reports state 1.
 * Later occupied and released events report states 2 and 3 through that same stored callback, each
 * with the manager's current availability flag. onDestroy unregisters the listener and clears the
 * callback, and sendState drops any report made while no callback is stored.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.animation.AudioConflictManager;
import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.strings.Base64DecryptKt;

public final class AudioFocusBridge implements WebViewHandler {
    /**
     * Kept in a field so that onDestroy removes the same instance that handleJsCall added.
     */
    private OfflineOnAudioConflictListener audioListener = new OfflineOnAudioConflictListener() {
        @Override
        public final void onAudioBeOccupied() {
            AudioFocusBridge.dispatchState(AudioFocusBridge.this, 2);
        }

        @Override
        public final void onAudioBeReleased() {
            AudioFocusBridge.dispatchState(AudioFocusBridge.this, 3);
        }
    };
    private WebViewCallback callback;

    /**
     * Entry point the listener uses to reach sendState; it adds no logic of its own.
     */
    public static void dispatchState(AudioFocusBridge audioFocusBridge, int i) {
        audioFocusBridge.sendState(i);
    }

    // State 1 is sent on registration, 2 when audio is occupied, 3 when it is released
    private void sendState(int i) {
        FocusState focusState = new FocusState();
        // Availability is read when the report is built, so it reflects the manager at send time.
        focusState.audioAvailable = AudioConflictManager.getInstance(ServiceProvider.getContext()).isAudioAvailable();
        focusState.state = i;
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onSuccess(focusState);
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        // A second call replaces the stored callback, so later events go only to the newest
        // caller.
        this.callback = webViewCallback;
        AudioConflictManager.getInstance(ServiceProvider.getContext()).addListener(this.audioListener);
        sendState(1);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 192);
    }

    @Override
    public final void onDestroy() {
        AudioConflictManager.getInstance(ServiceProvider.getContext()).removeListener(this.audioListener);
        this.callback = null;
    }

    @KsJson
    public static class FocusState extends BaseJsonModel {
        public boolean audioAvailable;
        public int state;
    }
}
