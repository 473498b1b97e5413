/*
 * Lets a web page start another activity. openApp sends an explicit Intent built from a decoded
 * component, action and extra. handleJsCall reports success or failure to the WebViewCallback on
 * the calling thread.
 */
package com.kwad.components.core.webview.jshandler.common;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import java.lang.ref.WeakReference;

public final class OpenAppHandler implements WebViewHandler {
    private final WeakReference<Context> contextRef;

    public OpenAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint("WrongConstant")
    private static boolean openApp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decryptBase64(new byte[]{}, 136),
                    decryptBase64(new byte[]{}, 127)));
            intent.putExtra(decryptBase64(new byte[]{}, 28), true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(decryptBase64(new byte[]{}, 93));
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback WebViewCallback) {
        // When the Context has been collected, nothing is started and no callback runs. A failed
        // start reports code -1 with a decoded message.
        if (this.contextRef.get() != null) {
            boolean openApp = openApp(this.contextRef.get());
            if (WebViewCallback != null) {
                if (openApp) {
                    WebViewCallback.onSuccess(null);
                } else {
                    WebViewCallback.onError(-1, decryptBase64(new byte[]{}, 114));
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decryptBase64(new byte[]{}, 98);
    }

    @Override
    public final void onDestroy() {
    }
}
