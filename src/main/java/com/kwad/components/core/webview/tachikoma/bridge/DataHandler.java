/*
 * Turns each page call's JSON into a WebViewConfig and hands it to the listener given at
 * construction. The callback itself is never answered.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.webview.model.WebViewConfig;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataHandler implements WebViewHandler {
    private DataListener listener;

    public interface DataListener {
        void onData(WebViewConfig webViewConfig);
    }

    public DataHandler(DataListener dataListener) {
        this.listener = dataListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        WebViewConfig webViewConfig = new WebViewConfig();
        try {
            // On a parse error the trace is logged, but the listener below still receives this
            // WebViewConfig, so it must cope with unfilled fields.
            webViewConfig.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            Log2.printStackTrace(e);
        }
        DataListener dataListener = this.listener;
        // With no listener, the call is consumed without effect.
        if (dataListener != null) {
            dataListener.onData(webViewConfig);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 171);
    }

    @Override
    public final void onDestroy() {
    }
}
