/*
 * Sends the bound ad template's status to the page through the JsEventHandler base. It does so
 * both when the page calls in and whenever an Observable it is registered with notifies it of a
 * new AdStatusInfo. The Observer path works only after a caller adds this instance to an
 * Observable.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import java.util.Observable;
import java.util.Observer;

import app.crypto.strings.Base64DecryptKt;

public final class AdStatusHandler extends JsEventHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        // Base handling runs first; then the template's status at the moment of the call is sent.
        super.handleJsCall(data, callback);
        AdStatusInfo adStatusInfo = this.mAdTemplate.mAdStatusInfo;
        sendEvent(adStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 38);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // A null argument is ignored; an argument that is not an AdStatusInfo throws
        // ClassCastException here.
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        if (adStatusInfo != null) {
            sendEvent(adStatusInfo);
        }
    }
}
