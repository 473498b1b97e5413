/*
 * Parses each page call's JSON into TachikomaParams and hands it to the abstract onParsed, so
 * every subclass must handle the parsed params. Parse errors are printed and skip onParsed, and
 * the callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParamParseHandler implements WebViewHandler {
    public abstract void onParsed(TachikomaParams params);

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        TachikomaParams params = new TachikomaParams();
        try {
            params.parseJson(new JSONObject(data));
            // Inside the try block, so a JSONException thrown by a subclass is printed rather than
            // propagated.
            onParsed(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 253);
    }

    @Override
    public final void onDestroy() {
    }
}
