/*
 * Handles a JS bridge call by closing the page through the PageCloser passed to the constructor.
 * The close is posted to the UI thread, and onDestroy drops the closer so later calls do nothing.
 */
package com.kwad.components.core.webview.jshandler.common;

import androidx.annotation.NonNull;

import com.m.codec.NativeStringDecoder;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;

public final class DismissHandler implements WebViewHandler {
    private PageCloser closer;

    public DismissHandler(PageCloser pageCloser) {
        this.closer = pageCloser;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        // The argument string is not read and the callback is never invoked, so the page gets no
        // success or error reply.
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (closer != null) {
                    closer.closePage();
                }
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 133);
    }

    @Override
    public final void onDestroy() {
        this.closer = null;
    }
}
