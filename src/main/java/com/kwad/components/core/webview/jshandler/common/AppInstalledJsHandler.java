/*
 * Handles a web-page call by parsing its JSON into a single text field. It passes that text, a
 * decoded string and the context held since construction to SystemUtils.handleText. A true result
 * is answered with onSuccess(null), and a false one with onError using code -1 and a decoded
 * message. If the context has been collected, or parsing or the call throws, nothing is answered.
 */
package com.kwad.components.core.webview.jshandler.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.utils.SystemUtils;
import com.m.codec.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AppInstalledJsHandler implements WebViewHandler {
    /**
     * A weak reference, so the handler does not keep the Context alive; once it is cleared, every
     * later call does nothing.
     */
    private final WeakReference<Context> contextRef;

    public AppInstalledJsHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        try {
            Context context = this.contextRef.get() != null ? this.contextRef.get() : null;
            if (context != null) {
                AppInstalledParams appInstalledParams = new AppInstalledParams();
                // JSONObject throws on malformed data; the catch below swallows that, so the page
                // never gets a reply for such a call.
                appInstalledParams.parseJson(new JSONObject(data));
                if (SystemUtils.handleText(context, NativeStringDecoder.decodeString(new byte[]{}, 223), appInstalledParams.text)) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(-1, NativeStringDecoder.decodeString(new byte[]{}, 234));
                }
            }
        } catch (Throwable t) {
            // Errors are ignored; the callback is left unanswered.
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 138);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class AppInstalledParams extends BaseJsonModel {
        public String text;
    }
}
