/*
 * Forwards page-state reports from the JavaScript side as ResultInfo objects to a single
 * PageStateListener. While a listener is set, every call delivers a ResultInfo, so on bad input
 * the listener receives an object holding whatever the failed parse left, which may be only its
 * defaults.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ResultInfo;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageStateBridge implements WebViewHandler {
    private PageStateListener listener;

    public final void setListener(PageStateListener pageStateListener) {
        this.listener = pageStateListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull final WebViewCallback webViewCallback) {
        // This check also guards the finally block, which would otherwise call through a null
        // listener.
        if (this.listener != null) {
            ResultInfo resultInfo = new ResultInfo();
            try {
                resultInfo.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails
                this.listener.onPageState(resultInfo);
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 1);
    }

    @Override
    public final void onDestroy() {
        // Later calls return without parsing until setListener is called again.
        this.listener = null;
    }

    public interface PageStateListener {
        void onPageState(ResultInfo resultInfo);
    }
}
