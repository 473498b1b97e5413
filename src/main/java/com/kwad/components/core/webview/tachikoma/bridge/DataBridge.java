/*
 * Parses a JSON string from the JavaScript side into a DataInfo and hands it to the DataListener
 * set through setListener. Nothing is sent back through the callback, and with no listener set the
 * input is not parsed at all.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataBridge implements WebViewHandler {
    private DataListener listener;

    public final void setListener(DataListener dataListener) {
        this.listener = dataListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull final WebViewCallback webViewCallback) {
        // setListener must run before calls have any effect.
        if (this.listener != null) {
            DataInfo dataInfo = new DataInfo();
            try {
                // If the JSON cannot be built or parsed, the exception skips onData, so the
                // listener hears nothing for that call.
                dataInfo.parseJson(new JSONObject(str));
                this.listener.onData(dataInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 203);
    }

    @Override
    public final void onDestroy() {
        // Later calls return without parsing until setListener is called again.
        this.listener = null;
    }

    public interface DataListener {
        void onData(DataInfo dataInfo);
    }
}
