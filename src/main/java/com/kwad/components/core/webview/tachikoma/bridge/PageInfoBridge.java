/*
 * Turns each JSON string from the JavaScript side into a MessageModel and passes it to the
 * PageInfoListener set through setListener. The callback argument is never used, so the caller
 * gets no reply, and parsing is skipped when no listener is set.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.MessageModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoBridge implements WebViewHandler {
    private PageInfoListener listener;

    public final void setListener(PageInfoListener pageInfoListener) {
        this.listener = pageInfoListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull final WebViewCallback webViewCallback) {
        if (this.listener != null) {
            MessageModel messageModel = new MessageModel();
            try {
                // A JSONException here means onPageInfo is not called for this input; the error is
                // only printed.
                messageModel.parseJson(new JSONObject(str));
                this.listener.onPageInfo(messageModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 128);
    }

    @Override
    public final void onDestroy() {
        // Later calls become no-ops until a new listener is set.
        this.listener = null;
    }

    public interface PageInfoListener {
        void onPageInfo(MessageModel messageModel);
    }
}
