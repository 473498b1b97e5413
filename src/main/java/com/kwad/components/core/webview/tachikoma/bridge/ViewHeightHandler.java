/*
 * Answers page calls with the height from the HeightProvider given at construction, wrapped in a
 * HeightResult whose JSON holds one integer field. getHeight is marked @MainThread, and
 * handleJsCall calls it directly. A null provider leaves the call unanswered.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ViewHeightHandler extends JsEventHandler {
    /**
     * Set only by the constructor and never replaced.
     */
    private final HeightProvider provider;

    public interface HeightProvider {
        @MainThread
        int getHeight();
    }

    public static final class HeightResult implements JsonModel {
        public int height;

        private HeightResult() {
        }

        /**
         * The byte parameter only exposes the private constructor; its value is ignored.
         */
        public HeightResult(byte ignored) {
            this();
        }

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 241), this.height);
            return json;
        }
    }

    public ViewHeightHandler(HeightProvider heightProvider) {
        this.provider = heightProvider;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        // Built before the null check, so it is discarded when there is no provider.
        HeightResult heightResult = new HeightResult((byte) 0);
        HeightProvider heightProvider = this.provider;
        if (heightProvider != null) {
            // For example, a provider returning 480 produces a reply whose JSON field holds 480.
            heightResult.height = heightProvider.getHeight();
            callback.onSuccess(heightResult);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 79);
    }

    @Override
    public final void onDestroy() {
    }
}
