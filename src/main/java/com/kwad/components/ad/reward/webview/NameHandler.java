/*
 * Sends an event to the JS side carrying a NameData whose name field is a decoded constant. Each
 * sendName call builds a fresh NameData, and the event key comes from getKey.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.JsEventHandler;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class NameHandler extends JsEventHandler {
    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 5);
    }

    public final void sendName() {
        sendEvent(new NameData());
    }

    @KsJson
    public static class NameData extends BaseJsonModel {
        public String name = NativeStringDecoder.decodeString(new byte[]{}, 22);
    }
}
