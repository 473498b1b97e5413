package com.kwad.sdk.core.webview.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewJsBridgeModel;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.KsThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a web card's data over HTTP on a pool thread; the listener hears on the main thread. */
public final class WebCardRequester {

    public interface RequestListener {
        void onSuccess(@NonNull WebCardGetDataResponse response);

        void onError(int code, String msg);
    }

    public void request(final WebViewJsBridgeModel.WebViewRequest request, final RequestListener listener) {
        KsThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.url).openConnection();
                    if (request.method != null) {
                        connection.setRequestMethod(request.method);
                    }
                    if (request.params != null && !request.params.isEmpty()) {
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        out.write(request.params.getBytes("UTF-8"));
                        out.close();
                    }
                    final int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        answer(listener, null, code, connection.getResponseMessage());
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    WebCardGetDataResponse response = new WebCardGetDataResponse();
                    response.data = body.toString("UTF-8");
                    answer(listener, response, code, null);
                } catch (Throwable e) {
                    answer(listener, null, -1, String.valueOf(e.getMessage()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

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
