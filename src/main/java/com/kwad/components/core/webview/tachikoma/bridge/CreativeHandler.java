/*
 * Lets the page subscribe to creative changes. A page call stores its callback and registers a
 * listener with AdLauncher. Each later onCreativeChanged posts to the UI thread and answers the
 * stored callback with the new id wrapped as JSON. onDestroy unregisters the listener. Only the
 * latest callback is kept, and addCreativeListener is called again on each page call.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.launch.AdLauncher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CreativeHandler extends JsEventHandler {
    public CreativeListener listener = new CreativeListener() {
        @Override
        public final void onCreativeChanged(final long creativeId) {
            // Checked on the calling thread; before any page call the callback is null, so changes
            // are dropped.
            if (CreativeHandler.this.callback != null) {
                HandlerUtils.runOnUiThread(new AsyncTask() {
                    @Override
                    public final void doTask() {
                        // The byte argument only selects the public constructor; its value is
                        // unused.
                        CreativeParams creativeParams = new CreativeParams((byte) 0);
                        creativeParams.creativeId = creativeId;
                        CreativeHandler.this.callback.onSuccess(creativeParams);
                    }
                });
            }
        }
    };
    private WebViewCallback callback;

    public interface CreativeListener {
        void onCreativeChanged(long creativeId);
    }

    public static final class CreativeParams implements JsonModel {
        public long creativeId;

        private CreativeParams() {
        }

        public CreativeParams(byte ignored) {
            this();
        }

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 185), this.creativeId);
            return json;
        }
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        this.callback = callback;
        AdLauncher.addCreativeListener(this.listener);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 53);
    }

    @Override
    public final void onDestroy() {
        AdLauncher.removeCreativeListener(this.listener);
    }
}
