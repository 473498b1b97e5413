/*
 * Extracts one integer from the JSON of each bridge call and passes it to the IntListener given at
 * construction. The listener is dropped in onDestroy, after which calls do nothing.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntCallbackHandler implements WebViewHandler {
    private IntListener listener;

    public IntCallbackHandler(IntListener intListener) {
        this.listener = intListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        if (this.listener != null) {
            // The value starts at 0. A missing or non-numeric key gives 0 from optInt, and invalid
            // JSON is printed and also leaves 0. Either way the listener is called once per call.
            int i = 0;
            try {
                i = new JSONObject(data).optInt(NativeStringDecoder.decodeString(new byte[]{}, 197));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.listener.onIntResult(i);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 123);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    public interface IntListener {
        void onIntResult(int value);
    }
}
