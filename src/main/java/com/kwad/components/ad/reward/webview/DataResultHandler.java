/*
 * Parses the JSON of each bridge call into a TachikomaState and hands it to the registered
 * ResultListener. The listener is set through setListener and cleared in onDestroy. Without a
 * listener the data is still parsed but then dropped.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataResultHandler implements WebViewHandler {
    private ResultListener listener;

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        // Parsing happens before the listener check, so invalid JSON is printed as a stack trace
        // and the listener is not called. The JS callback is never answered.
        TachikomaState tachikomaState = new TachikomaState();
        try {
            tachikomaState.parseJson(new JSONObject(data));
            if (this.listener != null) {
                this.listener.onStateResult(tachikomaState);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 125);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public interface ResultListener {
        void onStateResult(TachikomaState tachikomaState);
    }
}
