package app.sdk.base.core.http;

import java.util.Map;

import app.net.http.client.ApiClient;

/** Sends a request in the background through the app's ApiClient and hands the result to the callback on the
 *  main thread: a GET with the parameters in the URL, else a form POST. */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void request(String url, Map<String, String> headers, Map<String, String> params,
                        ApiClient.ResultCallback callback, String method) {
        if ("GET".equalsIgnoreCase(method)) {
            new ApiClient().getAsyncWithParams(url, params, callback);
        } else {
            new ApiClient().postFormInBackground(url, params, callback);
        }
    }
}
