package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.bridge.JsCallbackHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

public final class PlayableStateHandler extends JsCallbackHandler {
    public final void sendState(TachikomaSceneInfo tachikomaSceneInfo) {
        super.sendCallback(tachikomaSceneInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 27);
    }
}
