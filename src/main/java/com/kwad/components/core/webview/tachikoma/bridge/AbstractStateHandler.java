/*
 * Parses each page call's JSON into a TemplateModel and hands it to handleState, an empty hook for
 * subclasses. The callback is never answered. A JSON error is only printed, and handleState is
 * then skipped for that call.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TemplateModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractStateHandler implements WebViewHandler {
    /**
     * Runs once per successfully parsed call, inside the try block; the base version does nothing.
     */
    public void handleState(TemplateModel templateModel) {
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        TemplateModel templateModel = new TemplateModel();
        try {
            templateModel.parseJson(new JSONObject(data));
            handleState(templateModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 154);
    }

    @Override
    public final void onDestroy() {
    }
}
