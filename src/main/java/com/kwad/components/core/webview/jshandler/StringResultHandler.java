/*
 * Subclasses turn a call's raw data into a string with parseResult. handleJsCall passes that
 * string to the listener set by setListener, and onDestroy clears the listener.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

/** A page method whose call carries one string: the handler parses it, its listener gets it. */
public abstract class StringResultHandler implements WebViewHandler {
    private ResultListener listener;

    public interface ResultListener {
        void onResult(String result);
    }

    public abstract String parseResult(String data);

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public void handleJsCall(String data, @NonNull WebViewCallback callback) {
        // With no listener set, parseResult is not called at all, so its cost and any exception it
        // throws are skipped.
        if (this.listener != null) {
            this.listener.onResult(parseResult(data));
        }
    }

    @Override
    public void onDestroy() {
        this.listener = null;
    }
}
