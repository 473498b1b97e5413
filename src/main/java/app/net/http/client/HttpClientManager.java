/*
 * Wraps one shared OkHttp client behind a lazily built singleton and offers GET and POST calls in
 * blocking and callback forms. Query maps are added to URLs by buildUrl, and text, bytes or form
 * fields are wrapped in a RequestBody with a media type. Most calls end in a RequestResult holding
 * the status code, the message, and either a text body or raw bytes. Async calls carry a tag so
 * that cancelByTag can find them among the dispatcher's running and queued calls. Their callbacks
 * get sentinelValue as the status when the call fails before any response arrives.
 */
package app.net.http.client;

import android.text.TextUtils;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.BuilderUtils;
import app.bitmap.util.AppLog2;

import com.m.codec.NativeStringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    /**
     * Set once by getInstance and reused by every caller, so all requests share one client with
     * its connection pool and dispatcher.
     */
    private static HttpClientManager instance = null;
    private OkHttpClient client;
    /**
     * Guards only the creation of the instance, not the requests made afterwards.
     */
    private static ReentrantLock lock = new ReentrantLock();
    private RequestConfig config;
    /**
     * Written as the status code when an async call fails with an IOException; -1 lies outside the
     * range of HTTP status codes, so callers can tell a transport failure from a server reply.
     */
    public static int sentinelValue = -1;
    private static String TAG = "HttpClientManager";

    /**
     * Any exception while building is swallowed, so client can stay null while the instance is
     * still stored and returned.
     */
    private HttpClientManager() {
        try {
            config = new RequestConfig();
            OkHttpClient.Builder build = new OkHttpClient.Builder();
            // Timeouts are in seconds and come from RequestConfig fields. Proxy.NO_PROXY makes
            // every connection go direct, ignoring any system proxy setting.
            client = build.connectTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (Exception e) {
        }
    }

    public static HttpClientManager getInstance() {
        // This first check lets calls skip the lock once the instance exists.
        if (instance == null) {
            lock.lock();
            // This second check, made under the lock, stops two threads that both saw null from
            // each building a client.
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    /**
     * Returns url unchanged for a null map, and also for an empty map, since the loop never runs.
     * Keys and values are appended exactly as given, with no encoding.
     */
    private String buildUrl(String url, Map<String, String> object) {
        if (object == null) {
            return url;
        }

        StringBuilder urlBuilder = new StringBuilder(url);

        boolean isFirst = true;
        for (Map.Entry<String, String> entry : object.entrySet()) {
            // The first entry takes its own leading separator only when url lacks the decoded
            // marker. Otherwise every entry takes the joiner branch below. For two entries and a
            // url without the marker, the result is url, first separator, k1, separator, v1,
            // joiner, k2, separator, v2.
            if (isFirst && !url.contains(Base64DecryptKt.decrypt(new byte[]{}, 75))) {
                urlBuilder.append(Base64DecryptKt.decrypt(new byte[]{}, 122));
                urlBuilder.append(entry.getKey());
                urlBuilder.append(NativeStringDecoder.decode(new byte[]{}, 240));
                urlBuilder.append(entry.getValue());
                isFirst = false;
                continue;
            }

            urlBuilder.append(NativeStringDecoder.decode(new byte[]{}, 76));
            urlBuilder.append(entry.getKey());
            urlBuilder.append(NativeStringDecoder.decode(new byte[]{}, 207));
            urlBuilder.append(entry.getValue());
        }

        return urlBuilder.toString();
    }

    public static String getTag() {
        return TAG;
    }

    public void postJsonInBackground(String url,
                                     String body,
                                     final ApiClient.ResultCallback callback,
                                     String tag) {
        // Differs from postJsonAsync only in the media type string it decodes; both hand the body
        // to postAsync.
        RequestBody requestBody = RequestBody.create(MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 47)), body);

        postAsync(url, requestBody, callback, tag);
    }

    public void postJsonAsync(String url, String body,
                              final ApiClient.ResultCallback callback,
                              String tag) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 142)), body);

        postAsync(url, requestBody, callback, tag);
    }

    /**
     * Logs the url and the body before sending. Any exception thrown while building or enqueuing
     * is swallowed, and then the callback is never invoked.
     */
    private void postAsync(String url, RequestBody requestBody, final ApiClient.ResultCallback callback, String tag) {
        StringBuilder builder = new StringBuilder();
        // Appends the decoded prefix and the url to the builder
        BuilderUtils.appendDecoded(new byte[]{}, 2, builder, url);
        AppLog2.info(getTag(), builder.append(NativeStringDecoder.decode(new byte[]{}, 62))
                .append(requestBody.toString()).toString());

        try {
            // The tag is what cancelByTag later matches against, so callers that want to cancel
            // must pass a non-empty one.
            final Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .tag(tag)
                    .build();

            // One result per call, filled on OkHttp's callback thread rather than the caller's
            // thread.
            final RequestResult result = new RequestResult();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.info(getTag(), NativeStringDecoder.decode(new byte[]{}, 156) + e.toString());

                    // With a null callback the failure is only logged.
                    if (callback != null) {
                        result.setStatusCode(sentinelValue);
                        result.setMessage(e.getMessage());

                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.info(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 215) + response.toString());

                    if (callback != null) {
                        result.setStatusCode(response.code());
                        result.setMessage(response.message());
                        // Reads the whole body into memory as a String before the callback runs. A
                        // non-2xx reply still lands here, with its own code.
                        result.setBody(response.body().string());

                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /** A GET of the url: its body, or "" where it fails (as without a network). */
    public String request(String url) {
        // Blocks the calling thread. The try-with-resources closes the response after its body is
        // read.
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            return response.body().string();
        } catch (Exception ex) {
            AppLog2.debug2(getTag(), ex.getMessage());
            return "";
        }
    }

    /**
     * Blocking POST that stores the reply as text. If execute or reading the body throws, the
     * result is returned without any setter having been called, so its status is not
     * sentinelValue.
     */
    public RequestResult postSync(String url, RequestBody requestBody) {
        StringBuilder builder = new StringBuilder();
        BuilderUtils.appendDecodedPart(new byte[]{}, 255, builder, url);
        AppLog2.info(getTag(), builder.append(Base64DecryptKt.decrypt(new byte[]{}, 21))
                .append(requestBody.toString()).toString());

        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        RequestResult result = new RequestResult();
        try {
            Response response = client.newCall(request).execute();
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().string());
        } catch (Exception ex) {
            AppLog2.debug2(getTag(), ex.getMessage());
        }
        return result;
    }

    /**
     * Async GET whose query string comes from buildUrl. A failure to build the request is printed,
     * and the callback is not called.
     */
    public void getAsync(String url, Map<String, String> params,
                         final ApiClient.ResultCallback callback,
                         String tag) {
        try {
            final Request request = new Request.Builder()
                    .url(buildUrl(url, params))
                    .tag(tag)
                    .get()
                    .build();

            final RequestResult result = new RequestResult();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.info(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 162) + e.toString());

                    if (callback != null) {
                        result.setStatusCode(sentinelValue);
                        result.setMessage(e.getMessage());

                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.info(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 124) + response.toString());

                    if (callback != null) {
                        result.setStatusCode(response.code());
                        result.setMessage(response.message());
                        result.setBody(response.body().string());

                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getAsync, but each header value is URL-encoded before it is set. This keeps the value
     * within the characters OkHttp accepts in headers, at the cost of the server seeing the
     * encoded form.
     */
    public void getAsyncWithHeaders(String url, Map<String, String> params,
                                    Map<String, String> headers,
                                    final ApiClient.ResultCallback callback,
                                    String tag) {
        try {
            Request.Builder builder = new Request.Builder()
                    .url(buildUrl(url, params))
                    .tag(tag)
                    .get();

            if (headers != null) {
                for (Map.Entry<String, String> item : headers.entrySet()) {
                    // URLEncoder.encode throws for an unknown charset name or a null value; the
                    // outer catch then drops the whole request.
                    String value = URLEncoder.encode(item.getValue(), Base64DecryptKt.decrypt(new byte[]{}, 161));
                    // header replaces any earlier value for the same name rather than adding a
                    // second one.
                    builder.header(item.getKey(), value);
                }
            }

            Request request = builder.build();

            final RequestResult result = new RequestResult();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.info(getTag(), NativeStringDecoder.decode(new byte[]{}, 52) + e.toString());

                    if (callback != null) {
                        result.setStatusCode(sentinelValue);
                        result.setMessage(e.getMessage());

                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.info(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 123) + response.toString());

                    if (callback != null) {
                        result.setStatusCode(response.code());
                        result.setMessage(response.message());
                        result.setBody(response.body().string());

                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocking GET; a null params map leaves url as given. Exceptions are printed, and the result
     * comes back unfilled.
     */
    public RequestResult getSync(String url, Map<String, String> params) {
        url = buildUrl(url, params);

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        RequestResult result = new RequestResult();
        try {
            Response response = client.newCall(request).execute();
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shorthand for getSync with no query parameters.
     */
    public RequestResult get(String url) {
        return getSync(url, null);
    }

    /**
     * Shorthand for getBytesSync with no query parameters, so the reply is in data, not body.
     */
    public RequestResult getBytes(String url) {
        return getBytesSync(url, null);
    }

    /**
     * postText and postString differ only in the decoded media type; both go through postSync and
     * return a text body.
     */
    public RequestResult postText(String url, String body) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 144));
        RequestBody requestBody = RequestBody.create(type, body);
        return postSync(url, requestBody);
    }

    public RequestResult postString(String url, String body) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 32));
        RequestBody requestBody = RequestBody.create(type, body);
        return postSync(url, requestBody);
    }

    /**
     * A null or empty tag cancels nothing. The running calls are checked first, then the queued
     * calls, and each match is cancelled and logged.
     */
    public void cancelByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // The sync methods here set no tag, so only requests from the async methods can match.
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    StringBuilder builder = new StringBuilder();
                    // Builds and logs the cancel message for this tag
                    BuilderUtils.appendDecodedAndLog(new byte[]{}, 196, builder, tag, getTag());
                }
            }

            // A cancelled async call reaches its onFailure, so its callback still receives
            // sentinelValue as the status.
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    StringBuilder builder = new StringBuilder();
                    BuilderUtils.appendDecodedAndLog(new byte[]{}, 180, builder, tag, getTag());
                }
            }
        }
    }

    /**
     * Goes through postSyncRaw, so the reply is kept as bytes in data rather than as text.
     */
    public RequestResult postBytes(String url, byte[] body) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 51));
        RequestBody requestBody = RequestBody.create(type, body);

        return postSyncRaw(url, requestBody);
    }

    /**
     * Same request path as getSync, but reads the body with bytes(), keeping binary content intact
     * instead of decoding it into a String.
     */
    public RequestResult getBytesSync(String url, Map<String, String> params) {
        url = buildUrl(url, params);

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        RequestResult result = new RequestResult();
        try {
            Response response = client.newCall(request).execute();
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            byte[] data = response.body().bytes();
            result.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Async counterpart of getBytesSync, with the same tagging and failure handling as getAsync.
     */
    public void getAsyncBytes(String url, Map<String, String> params,
                              final ApiClient.ResultCallback callback,
                              String tag) {
        try {
            final Request request = new Request.Builder()
                    .url(buildUrl(url, params))
                    .tag(tag)
                    .get()
                    .build();

            final RequestResult result = new RequestResult();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.info(getTag(), NativeStringDecoder.decode(new byte[]{}, 13) + e.toString());

                    if (callback != null) {
                        result.setStatusCode(sentinelValue);
                        result.setMessage(e.getMessage());

                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.info(getTag(), NativeStringDecoder.decode(new byte[]{}, 226) + response.toString());

                    if (callback != null) {
                        result.setStatusCode(response.code());
                        result.setMessage(response.message());
                        // The whole body is buffered as a byte array before the callback runs.
                        result.setData(response.body().bytes());

                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null map gives an empty form body. Entries whose key or value is null or empty are
     * dropped, so {a=1, b=""} sends only a=1.
     */
    public RequestResult postForm(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }

        FormBody.Builder build = new FormBody.Builder();
        for (Map.Entry<String, String> item : params.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                build.add(key, value);
            }
        }

        return postSync(url, build.build());
    }

    /**
     * Despite the byte body, this goes through postSync, so the reply comes back as text in body;
     * postBytes keeps it as bytes.
     */
    public RequestResult postBytesSync(String url, byte[] body) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 238));
        RequestBody requestBody = RequestBody.create(type, body);

        return postSync(url, requestBody);
    }

    /**
     * Same logging and blocking POST as postSync, but the reply is stored as raw bytes in data. On
     * an exception the result is returned without any setter having been called.
     */
    public RequestResult postSyncRaw(String url, RequestBody requestBody) {
        StringBuilder builder = new StringBuilder();
        BuilderUtils.appendDecoded(new byte[]{}, 81, builder, url);
        AppLog2.info(getTag(), builder.append(NativeStringDecoder.decode(new byte[]{}, 139))
                .append(requestBody.toString()).toString());

        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        RequestResult result = new RequestResult();
        try {
            Response response = client.newCall(request).execute();
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            byte[] body = response.body().bytes();
            result.setData(body);
        } catch (Exception ex) {
            AppLog2.debug2(getTag(), ex.getMessage());
        }
        return result;
    }
}
