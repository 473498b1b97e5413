/*
 * Answers each bridge call with a fixed integer chosen at construction, wrapped in a
 * TachikomaIntData and sent through the call's success callback. The request data is ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntData;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

public final class IntValueHandler implements WebViewHandler {
    private int value;

    public IntValueHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        TachikomaIntData intData = new TachikomaIntData();
        // A new wrapper is built for each call, and since nothing here reassigns value, the page
        // always receives the constructor's number.
        intData.intValue = this.value;
        jsCallback.onSuccess(intData);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 18);
    }

    @Override
    public final void onDestroy() {

    }
}
