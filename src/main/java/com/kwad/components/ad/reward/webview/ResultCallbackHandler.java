/*
 * Parses the JSON of each bridge call into TachikomaFlags and delivers it to the DataListener set
 * through setListener. onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlags;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultCallbackHandler implements WebViewHandler {
    private DataListener listener;

    public final void setListener(DataListener dataListener) {
        this.listener = dataListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        TachikomaFlags tachikomaFlags;
        // Nothing is parsed while no listener is set. Invalid JSON prints a stack trace and skips
        // onResult, and the JS callback is never answered in any case.
        if (this.listener != null) {
            tachikomaFlags = new TachikomaFlags();
            try {
                tachikomaFlags.parseJson(new JSONObject(data));
                this.listener.onResult(tachikomaFlags);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 232);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public interface DataListener {
        void onResult(TachikomaFlags tachikomaFlags);
    }
}
