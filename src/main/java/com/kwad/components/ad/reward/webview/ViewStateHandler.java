/*
 * Pushes a TachikomaViewState to the JS side as a bridge event under the key from getKey.
 * sendResult only hands it on to the base class's sendEvent.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.bridge.JsEventHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaViewState;

public final class ViewStateHandler extends JsEventHandler {
    public final void sendResult(TachikomaViewState viewState) {
        super.sendEvent(viewState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 223);
    }
}
