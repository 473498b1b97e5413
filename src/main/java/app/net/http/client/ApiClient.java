/*
 * Sends GET and POST requests through the shared HttpClientManager singleton and returns
 * RequestResult objects, either directly or through a ResultCallback. The synchronous post methods
 * build an OkHttp RequestBody or FormBody and hand it to the manager's postSync. The InBackground
 * variants run those same blocking calls on the ThreadPoolManager pool and then deliver the result
 * on the main thread through MainThreadRunner. The Async variants leave scheduling to the manager
 * itself. A RequestConfig holds the headers that buildHeaders turns into an OkHttp Headers object.
 */
package app.net.http.client;

import android.text.TextUtils;
import android.util.Log;

import com.m.codec.StringDecoder;

import app.common.strings.codec.impl.StringCipher;
import app.common.text.builder.BuilderUtils;
import app.concurrent.ThreadPoolManager;
import app.bitmap.util.MainThreadRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * -------------------------HTTP 客户端------------------------
 */
public class ApiClient {

    /**
     * In this class it is read only by buildHeaders and getConfig.
     */
    private RequestConfig config;
    private OkHttpClient httpClient;

    /**
     * Starts with an empty RequestConfig, so buildHeaders yields just its one fixed header until
     * headers are added through getConfig().
     */
    public ApiClient() {
        this.config = new RequestConfig();
        this.initClient();
    }

    /**
     * The config is kept by reference; a null config makes buildHeaders and
     * getConfig().getHeaders() fail with NullPointerException.
     */
    public ApiClient(RequestConfig config) {
        this.config = config;
        this.initClient();
    }

    private void initClient() {
        // Only obtains the HttpClientManager singleton; the config is not passed to it here.
        HttpClientManager.getInstance();
    }

    /**
     * 拼接URL和参数
     */
    public static String buildUrl(String url, Map<String, String> params) {
        // A null map returns url itself; an empty map returns an equal copy built by the
        // StringBuilder.
        if (params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // isFirst stays true until the first branch is taken, so when url already contains
        // separator, every pair, including the first, goes through the joiner path below.
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isFirst) {
                String separator = StringDecoder.decode(new byte[]{}, 33);
                // Example: url "/x" with {a=1, b=2}, in the map's iteration order, when "/x" lacks
                // separator: "/x" + separator + "a" + decoded(127) + "1" + decoded(206) + "b" +
                // decoded(45) + "2".
                if (!url.contains(separator)) {
                    sb.append(separator);
                    sb.append(entry.getKey());
                    sb.append(StringCipher.decrypt(new byte[]{}, 127));
                    sb.append(entry.getValue());
                    isFirst = false;
                    continue;
                }
            }
            // Joiner used for each pair after the first, and also for the first pair when url
            // already has separator; keys and values are appended exactly as given.
            sb.append(StringCipher.decrypt(new byte[]{}, 206));
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode(new byte[]{}, 45));
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    //------------------------------------------------------------------
    //--------------------------POST JSON-------------------------------
    //------------------------------------------------------------------

    /**
     * @param url  url
     * @param json json
     */
    public RequestResult postJson(String url, String json) {
        // The media type comes from a decoded string, and the JSON text is sent as given, without
        // being parsed or checked.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 166)), json);
        return this.executePost(url, requestBody);
    }

    /**
     * @param url url
     * @param m   键值对
     */
    public RequestResult postJsonMap(String url, Map<String, String> m) {
        // Each String value becomes a JSON string member, so the posted object never holds numbers
        // or nested objects.
        JSONObject jsonObject = new JSONObject(m);
        String json = jsonObject.toString();
        return this.postJson(url, json);
    }

    /**
     * 异步提交JSON请求
     *
     * @param url      url
     * @param json     json
     * @param callback 回调
     */
    public void postJsonAsync(String url, String json, final ResultCallback callback) {
        // Scheduling and the callback thread are decided by the manager; the wrapper only guards
        // against a null callback, and the trailing empty string is passed to the manager as
        // given.
        HttpClientManager.getInstance().postJsonAsync(url, json, new ResultCallback() {
            @Override
            public void onRequestFinish(RequestResult result) {
                if (callback != null) {
                    callback.onRequestFinish(result);
                }
            }
        }, "");
    }

    /**
     * 同POST方法，在后台线程执行请求，结果回调在主线程
     *
     * @param url      url
     * @param json     json
     * @param callback 回调
     */
    public void postJsonInBackground(final String url, final String json, final ResultCallback callback) {
        // Runs the blocking postJson on a pool thread, then posts the result to the main thread,
        // so the callback runs there; callback is checked for null only when the result arrives.
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // result is final so the inner Runnable can capture it.
                final RequestResult result = postJson(url, json);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 同POST方法，在后台线程执行请求，结果回调在主线程
     */
    public void postJsonMapInBackground(final String url, final Map<String, String> params, final ResultCallback callback) {
        // Same pattern as postJsonInBackground, but the map is also converted to JSON on the pool
        // thread.
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final RequestResult result = postJsonMap(url, params);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(result);
                        }
                    }
                });
            }
        });
    }

    //------------------------------------------------------------------
    //-------------------------POST TEXT--------------------------------
    //------------------------------------------------------------------
    public RequestResult postText(String url, String text) {
        // Plain-text body with a decoded media type, logged and sent through executePost just like
        // postJson.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringCipher.decrypt(new byte[]{}, 17)), text);
        return this.executePost(url, requestBody);
    }

    //------------------------------------------------------------------
    //-------------------------POST BYTES-------------------------------
    //------------------------------------------------------------------
    public RequestResult postBytes(String url, String bytesStr) {
        // getBytes() uses the platform default charset, and a null bytesStr throws
        // NullPointerException before any request is made.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringCipher.decrypt(new byte[]{}, 184)), bytesStr.getBytes());
        return this.executePost(url, requestBody);
    }

    //------------------------------------------------------------------
    //-------------------------POST FORM--------------------------------
    //------------------------------------------------------------------

    /**
     * POST表单
     *
     * @param url    url
     * @param params 键值对
     */
    public RequestResult postForm(String url, Map<String, String> params) {
        // A null map is treated as empty, producing an empty form body instead of an exception.
        if (params == null) {
            params = new HashMap<>();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // TextUtils.isEmpty is true for null or zero-length text, so such pairs are dropped
            // silently; e.g. {a=1, b=""} sends only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                body.add(key, value);
            }
        }
        // Goes straight to postSync, bypassing executePost, so form posts are not logged.
        return HttpClientManager.getInstance().postSync(url, body.build());
    }

    /**
     * 后台线程执行POST表单
     *
     * @param url      url
     * @param params   参数
     * @param callback 回调
     */
    public void postFormInBackground(final String url, final Map<String, String> params, final ResultCallback callback) {
        // Same background-then-main-thread delivery as postJsonInBackground.
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final RequestResult result = postForm(url, params);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(result);
                        }
                    }
                });
            }
        });
    }

    //------------------------------------------------------------------
    //-------------------------POST 公共方法----------------------------
    //------------------------------------------------------------------
    private RequestResult executePost(String url, RequestBody requestBody) {
        StringBuilder sb = new StringBuilder();
        // Builds the log line: a decoded label with url, then another decoded label and
        // requestBody.toString(), which describes the body object rather than the payload it
        // carries.
        BuilderUtils.appendWithDecoded(new byte[]{}, 86, sb, url);
        String s = sb.append(StringDecoder.decode(new byte[]{}, 185)).append(requestBody.toString()).toString();
        // Logged at info level before the request is sent, so every JSON, text and bytes post
        // leaves a log entry even if it then fails.
        Log.i(StringDecoder.decode(new byte[]{}, 252), s);
        return HttpClientManager.getInstance().postSync(url, requestBody);
    }

    //------------------------------------------------------------------
    //-------------------------GET--------------------------------------
    //------------------------------------------------------------------

    /**
     * 同步GET
     *
     * @param url    url
     * @param params 键值对
     */
    public RequestResult getSync(String url, Map<String, String> params) {
        try {
            return HttpClientManager.getInstance().getSync(url, params);
        } catch (Exception e) {
            // Any exception is replaced by a default RequestResult: status 500, empty body and
            // message, null data, zero elapsed time.
            return new RequestResult();
        }
    }

    /**
     * 异步GET
     *
     * @param url      url
     * @param callback 回调
     */
    public void getAsync(String url, final ResultCallback callback) {
        // Passes null params, so any query must already be in url; getAsyncWithParams adds one
        // through buildUrl.
        HttpClientManager.getInstance().getAsync(url, null, new ResultCallback() {
            @Override
            public void onRequestFinish(RequestResult result) {
                if (callback != null) {
                    callback.onRequestFinish(result);
                }
            }
        }, "");
    }

    /**
     * 异步GET
     *
     * @param url      url
     * @param params   键值对
     * @param callback 回调
     */
    public void getAsyncWithParams(String url, Map<String, String> params, ResultCallback callback) {
        // Parameters are folded into the URL here because getAsync sends none of its own.
        String urlWithParams = buildUrl(url, params);
        this.getAsync(urlWithParams, callback);
    }

    public RequestResult get(final String url) {
        // Shortcut for getSync with no params, inheriting its exception-to-default-result
        // behavior.
        return this.getSync(url, null);
    }

    //------------------------------------------------------------------

    /**
     * 构造请求头
     */
    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Iteration follows the config map's order: insertion order for the default LinkedHashMap,
        // otherwise whatever order the map given to setHeaders has.
        Set<String> headerKey = this.config.getHeaders().keySet();
        for (String key : headerKey) {
            builder.add(key, this.config.getHeaders().get(key));
        }
        // Added after the config headers; Headers.Builder.add appends rather than replaces, so a
        // config header with the same name yields two values.
        builder.add(StringDecoder.decode(new byte[]{}, 198),
                StringDecoder.decode(new byte[]{}, 116));
        return builder.build();
    }

    /**
     * Returns the live config, so headers added through it affect later buildHeaders calls.
     */
    public RequestConfig getConfig() {
        return config;
    }

    //------------------------------------------------------------------
    //-----------------------------回调----------------------------------
    //------------------------------------------------------------------
    public interface ResultCallback {

        /**
         * Called once per request with its result; every wrapper above skips the call when
         * callback is null.
         */
        void onRequestFinish(RequestResult response);
    }
}
