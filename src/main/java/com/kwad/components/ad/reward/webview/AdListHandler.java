package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.components.core.webview.tachikoma.bridge.JsCallbackHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.m.codec.NativeStringDecoder;

import java.util.List;

public final class AdListHandler extends JsCallbackHandler {

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 197);
    }

    public final void sendAdList(@NonNull List<AdTemplate> list) {
        AdResultData resultData = new AdResultData();
        resultData.setAdTemplateList(list);
        sendCallback(new AdDataHandler.AdDataPayload(resultData));
    }
}
