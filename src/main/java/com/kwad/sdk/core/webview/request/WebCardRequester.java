/*
 * request hands the work to KsThreadPool, and the HTTP call runs on that pool thread. answer then
 * posts one callback to the UI thread: onSuccess for status 200, or onError otherwise. The pool
 * thread never calls the listener directly.
 */
package com.kwad.sdk.core.webview.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.core.webview.jsbridge.WebViewJsBridgeModel;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.KsThreadPool;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Fetches a web card's data through the SDK's {@link HttpHelper} on a pool thread (a GET, or a POST of the
 * request's JSON params); the listener hears on the main thread.
 */
public final class WebCardRequester {

    public interface RequestListener {
        void onSuccess(@NonNull WebCardGetDataResponse response);

        void onError(int code, String msg);
    }

    public void request(final WebViewJsBridgeModel.WebViewRequest request, final RequestListener listener) {
        KsThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse http;
                try {
                    // An empty or null params string picks GET. Otherwise params must parse as a
                    // JSON object; a parse failure is thrown and caught below, the same way as a
                    // network failure.
                    http = TextUtils.isEmpty(request.params) ? HttpHelper.doGet(request.url, null)
                            : HttpHelper.doPost(request.url, null, new JSONObject(request.params));
                } catch (Throwable e) {
                    // Any throw reports code -1 with the exception message. String.valueOf turns a
                    // null message into the text "null".
                    answer(listener, null, -1, String.valueOf(e.getMessage()));
                    // Returning here is needed because http stays unassigned after a throw.
                    return;
                }
                WebCardGetDataResponse response = null;
                // Only 200 counts as success. A 204 or 404 goes to onError with its status code,
                // and the body is passed as the message.
                if (http.code == HttpURLConnection.HTTP_OK) {
                    response = new WebCardGetDataResponse();
                    response.data = http.content;
                }
                answer(listener, response, http.code, http.content);
            }
        });
    }

    /**
     * Runs the listener on the UI thread. A non-null response means success, so each request ends
     * in exactly one listener call.
     */
    private static void answer(final RequestListener listener, final WebCardGetDataResponse response,
                               final int code, final String msg) {
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    listener.onSuccess(response);
                } else {
                    listener.onError(code, msg);
                }
            }
        });
    }
}
