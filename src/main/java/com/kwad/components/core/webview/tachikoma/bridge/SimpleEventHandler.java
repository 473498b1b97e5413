/*
 * Exposes dispatch so native code can push an EventData to the page through the base sendEvent;
 * page calls use the base handling unchanged.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.EventData;
import com.m.codec.NativeStringDecoder;

public final class SimpleEventHandler extends JsEventHandler {
    public final void dispatch(EventData eventData) {
        super.sendEvent(eventData);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 136);
    }
}
