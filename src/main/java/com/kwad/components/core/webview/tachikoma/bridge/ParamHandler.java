/*
 * Parses each page call's JSON into a TachikomaPageInfo and passes it to onParsed, an empty hook
 * for subclasses. A parse error is printed and skips onParsed; the callback is never answered
 * either way.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamHandler implements WebViewHandler {
    public void onParsed(TachikomaPageInfo tachikomaPageInfo) {
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        TachikomaPageInfo tachikomaPageInfo = new TachikomaPageInfo();
        try {
            tachikomaPageInfo.parseJson(new JSONObject(data));
            // onParsed runs inside the try block, so a JSONException thrown from an override is
            // caught and printed as well.
            onParsed(tachikomaPageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 45);
    }

    @Override
    public final void onDestroy() {
    }
}
