/*
 * Wraps a list of ad templates in an AdResultData and pushes it to the JS side as an event through
 * the JsEventHandler base, under the key that getKey returns.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.components.core.webview.tachikoma.bridge.JsEventHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.m.codec.NativeStringDecoder;

import java.util.List;

public final class AdListHandler extends JsEventHandler {

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 197);
    }

    public final void sendAdList(@NonNull List<AdTemplate> list) {
        AdResultData resultData = new AdResultData();
        resultData.setAdTemplateList(list);
        // The payload type comes from AdDataHandler, so the page gets the same data shape that
        // handler sends.
        sendEvent(new AdDataHandler.AdDataPayload(resultData));
    }
}
