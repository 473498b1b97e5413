/*
 * Pushes a TachikomaSceneInfo to the JS side as an event under the key from getKey. sendState is a
 * typed entry point to the base class's sendEvent.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.bridge.JsEventHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

public final class PlayableStateHandler extends JsEventHandler {
    public final void sendState(TachikomaSceneInfo tachikomaSceneInfo) {
        super.sendEvent(tachikomaSceneInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 27);
    }
}
