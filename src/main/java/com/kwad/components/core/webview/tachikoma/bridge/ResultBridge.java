/*
 * Receives result reports from the JavaScript side, parses them into Result2 with an error code,
 * message and status, and hands the object to the ResultListener whenever one is set. No reply is
 * sent through the callback.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultBridge implements WebViewHandler {
    private ResultListener listener;

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull final WebViewCallback webViewCallback) {
        if (this.listener != null) {
            // Created before the try so the finally block can deliver it even on malformed JSON;
            // then errorCode and status stay 0 and errorMsg stays null unless parseJson set them
            // first.
            Result2 result2 = new Result2();
            try {
                result2.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails
                this.listener.onResult(result2);
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 190);
    }

    @Override
    public final void onDestroy() {
        // Later calls return without parsing until setListener is called again.
        this.listener = null;
    }

    /**
     * Listeners must tolerate the Java defaults 0, null and 0 here, since unparsed objects are
     * delivered too.
     */
    @KsJson
    public static class Result2 extends BaseJsonModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }

    public interface ResultListener {
        void onResult(Result2 result2);
    }
}
