/*
 * Wraps one shared OkHttp client behind a lazily created singleton and offers GET and POST helpers
 * in blocking and callback forms. GET helpers first pass their parameter map through buildUrl.
 * Blocking methods return an HttpResult filled from the response. Async methods fill that result
 * on OkHttp's callback thread and hand it to the caller's callback. Async calls carry a
 * caller-supplied tag, which cancelByTag uses to find and cancel running or queued calls.
 */
package app.http.client;

import android.text.TextUtils;

import com.oh.xbt.StringDecoder;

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

import app.update.install.Logger;
import com.text.codec.StringCipher;
import app.util.format.builder.TextBuilder;

public class HttpClientManager
{

  /**
   * Set once by getInstance under the lock and shared by every caller afterwards.
   */
  private static HttpClientManager instance = null;
  private static String logTag = "HttpClientManager";

  private OkHttpClient client;
  private HttpConfig config;

  /**
   * Guards creation of the singleton only; request methods never take it.
   */
  private static ReentrantLock lock = new ReentrantLock();

  /**
   * Code stored in an async result when the request fails with an IOException before any HTTP
   * status arrives.
   */
  public static int unsetCode = -1;


  /**
   * Timeouts come from HttpConfig in seconds, and Proxy.NO_PROXY makes each call connect directly,
   * ignoring any system proxy setting. Any exception while building is swallowed.
   */
  private HttpClientManager()
  {
    try {

      config = new HttpConfig();
      client = new OkHttpClient.Builder()
        .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
        .readTimeout(config.readTimeout, TimeUnit.SECONDS)
        .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
        .proxy(Proxy.NO_PROXY)
        .build();

    } catch (Exception ex) {
    }
  }

  /**
   * Appends params to id without encoding keys or values, in the map's iteration order. A null or
   * empty map returns id unchanged.
   */
  private String buildUrl(String id, Map<String, String> params)
  {
    if (params == null) {

      return id;
    }
    StringBuilder sb = new StringBuilder(id);
    boolean isFirst = true;

    for (Map.Entry<String, String> pairs : params.entrySet()) {

      // The first pair gets its own separators only while id lacks a runtime-decoded marker. If id
      // already contains it, every pair, the first included, takes the joining separators below.
      if (isFirst && !id.contains(StringDecoder.decode(new byte[]{}, 80))) {

        sb.append(StringDecoder.decode(new byte[]{}, 167));
        sb.append(pairs.getKey());
        sb.append(StringDecoder.decode(new byte[]{}, 9));
        sb.append(pairs.getValue());
        isFirst = false;
        continue;
      }
      // Separators decoded at runtime come before every later pair's key and value.
      sb.append(StringCipher.decode(new byte[]{}, 105));
      sb.append(pairs.getKey());
      sb.append(StringCipher.decode(new byte[]{}, 108));
      sb.append(pairs.getValue());
    }
    return sb.toString();
  }

  public static String getLogTag()
  {
    return logTag;
  }

  /**
   * The unlocked check skips locking once the instance exists. The second check under the lock
   * keeps two threads that both saw null from each building an instance.
   */
  public static HttpClientManager getInstance()
  {
    if (instance == null) {

      lock.lock();

      if (instance == null) {

        instance = new HttpClientManager();
      }

      lock.unlock();
    }
    return instance;
  }

  public HttpResult getString(String id)
  {
    return getStringWithParams(id, null);
  }

  /**
   * Failures while building the URL or request are printed and the callback is never called. After
   * enqueueing, exactly one of the two handlers below runs.
   */
  public void getAsync(String id, Map<String, String> params, final HttpCallbacks.ResponseCallback callback, String tag)
  {
    try {
      id = buildUrl(id, params);

      Request request = new Request.Builder().url(id).tag(tag).get().build();//创建Request 设置get或post 设置参数
      // One result object per request, filled only inside whichever handler runs.
      final HttpResult result = new HttpResult();
      client.newCall(request).enqueue(new Callback()
      {
        @Override
        public void onFailure(Call call, IOException e)
        {
          Logger.d(getLogTag(), StringDecoder.decode(new byte[]{}, 88) + e.toString());
          // With a null callback the outcome is only logged.
          if (callback != null) {
            result.setCode(unsetCode);
            result.setMessage(e.getMessage());

            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException
        {
          Logger.d(getLogTag(), StringCipher.decode(new byte[]{}, 253) + response.toString());
          if (callback != null) {
            result.setCode(response.code());
            result.setMessage(response.message());
            // Reads the whole body into a string on the callback thread before the callback sees
            // the result.
            result.setBody(response.body().string());

            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Same flow as getAsync, plus headers. Each header value is URL-encoded with a charset name
   * decoded at runtime, and header() replaces any earlier value under the same name.
   */
  public void getAsyncWithHeaders(String id, Map<String, String> params, Map<String, String> headers, final HttpCallbacks.ResponseCallback callback, String tag)
  {
    try {
      id = buildUrl(id, params);

      Request.Builder builder = new Request.Builder().url(id).tag(tag).get();

      if (headers != null) {

        for (Map.Entry<String, String> header : headers.entrySet()) {

          builder.header(header.getKey(), URLEncoder.encode(header.getValue(), StringCipher.decode(new byte[]{}, 178)));
        }
      }
      Request request = builder.build();
      final HttpResult result = new HttpResult();
      client.newCall(request).enqueue(new Callback()
      {
        @Override
        public void onFailure(Call call, IOException e)
        {
          Logger.d(getLogTag(), StringCipher.decode(new byte[]{}, 11) + e.toString());
          if (callback != null) {
            result.setCode(unsetCode);
            result.setMessage(e.getMessage());

            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException
        {
          Logger.d(getLogTag(), StringCipher.decode(new byte[]{}, 89) + response.toString());
          if (callback != null) {
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().string());

            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public HttpResult getBytes(String id)
  {
    return getBytesWithParams(id, null);
  }

  /**
   * Same flow as getAsync, but the response body is stored as raw bytes through setBytes.
   */
  public void getBytesAsync(String id, Map<String, String> params, final HttpCallbacks.ResponseCallback callback, String tag)
  {
    try {
      id = buildUrl(id, params);

      Request request = new Request.Builder().url(id).tag(tag).get().build();
      final HttpResult result = new HttpResult();
      client.newCall(request).enqueue(new Callback()
      {
        @Override
        public void onFailure(Call call, IOException e)
        {
          Logger.d(getLogTag(), StringDecoder.decode(new byte[]{}, 16) + e.toString());
          if (callback != null) {

            result.setCode(unsetCode);
            result.setMessage(e.getMessage());

            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException
        {
          Logger.d(getLogTag(), StringCipher.decode(new byte[]{}, 121) + response.toString());
          if (callback != null) {
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBytes(response.body().bytes());

            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Blocking text POST whose media type string is decoded at runtime. The response body is
   * returned as a string.
   */
  public HttpResult postText(String id, String value)
  {
    RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 92)), value);
    return postBodyText(id, body);
  }

  public void postTextAsync(String id, String value, HttpCallbacks.ResponseCallback callback, String tag)
  {
    RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 190)), value);
    enqueuePost(id, body, callback, tag);
  }

  /**
   * Routes to postRawBytes, so the response body comes back as bytes. postBytes instead routes to
   * postBodyText and returns the body as a string.
   */
  public HttpResult postBinary(String id, byte[] bytes)
  {
    RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 213)), bytes);
    return postRawBytes(id, body);
  }

  public HttpResult postBytes(String id, byte[] bytes)
  {
    RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 59)), bytes);
    return postBodyText(id, body);
  }

  public HttpResult postJson(String id, String value)
  {
    RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 32)), value);
    return postBodyText(id, body);
  }

  public void postJsonAsync(String id, String value, HttpCallbacks.ResponseCallback callback, String tag)
  {
    RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 229)), value);
    enqueuePost(id, body, callback, tag);
  }

  /**
   * A null map becomes empty, so an empty form is still posted.
   */
  public HttpResult postForm(String id, Map<String, String> params)
  {
    if (params == null) {
      params = new HashMap<>();
    }
    FormBody.Builder builder = new FormBody.Builder();
    for (Map.Entry entry : params.entrySet()) {
      String key = (String) entry.getKey();
      String value = (String) entry.getValue();

      // TextUtils.isEmpty is true for null or "", so a pair with a missing key or value is dropped
      // instead of sent.
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {

        builder.add(key, value);
      }
    }
    return postBodyText(id, builder.build());
  }

  /**
   * Blocks the calling thread until the response arrives. An invalid URL throws from
   * Request.Builder.url, outside the try, and reaches the caller.
   */
  public HttpResult getStringWithParams(String id, Map<String, String> params)
  {

    id = buildUrl(id, params);

    Request request = new Request.Builder().url(id).get().build();

    HttpResult result = new HttpResult();

    try {
      // If execute or reading the body throws, the exception is printed and the result is returned
      // with only the fields set before the failure.
      Response response = client.newCall(request).execute();

      result.setCode(response.code());
      result.setMessage(response.message());
      result.setBody(response.body().string());

    } catch (Exception ex) {

      ex.printStackTrace();
    }
    return result;
  }

  public HttpResult getBytesWithParams(String id, Map<String, String> params)
  {

    id = buildUrl(id, params);

    Request request = new Request.Builder().url(id).get().build();

    HttpResult result = new HttpResult();

    try {
      Response response = client.newCall(request).execute();

      result.setCode(response.code());
      result.setMessage(response.message());
      result.setBytes(response.body().bytes());

    } catch (Exception ex) {

      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Shared blocking POST used by the text, JSON, form and postBytes helpers. It logs the URL and
   * body object, then reads the response as a string. Failures are logged with Logger.e instead of
   * printed.
   */
  public HttpResult postBodyText(String id, RequestBody body)
  {
    StringBuilder builder = new StringBuilder();
    TextBuilder.appendPrefixed(new byte[]{}, 34, builder, id);
    Logger.d(logTag, builder.append(StringCipher.decode(new byte[]{}, 208)).append(body.toString()).toString());

    Request request = new Request.Builder().url(id).post(body).build();

    HttpResult result = new HttpResult();

    try {
      Response response = client.newCall(request).execute();
      result.setCode(response.code());
      result.setMessage(response.message());
      result.setBody(response.body().string());

    } catch (Exception ex) {
      Logger.e(logTag, ex.getMessage());
    }
    return result;
  }

  /**
   * Same as postBodyText except the response body is stored as bytes.
   */
  public HttpResult postRawBytes(String id, RequestBody body)
  {
    StringBuilder builder = new StringBuilder();
    TextBuilder.appendTagged(new byte[]{}, 202, builder, id);
    Logger.d(logTag, builder.append(StringDecoder.decode(new byte[]{}, 181)).append(body.toString()).toString());

    Request request = new Request.Builder().url(id).post(body).build();

    HttpResult result = new HttpResult();

    try {
      Response response = client.newCall(request).execute();
      result.setCode(response.code());
      result.setMessage(response.message());
      result.setBytes(response.body().bytes());

    } catch (Exception ex) {
      Logger.e(logTag, ex.getMessage());
    }

    return result;
  }

  /**
   * Async POST used by postTextAsync and postJsonAsync. If building or enqueueing throws, nothing
   * is logged and the callback is never called.
   */
  private void enqueuePost(String id, RequestBody body, final HttpCallbacks.ResponseCallback callback, String tag)
  {
    StringBuilder builder = new StringBuilder();
    TextBuilder.appendPrefixed(new byte[]{}, 118, builder, id);
    Logger.d(logTag, builder.append(StringDecoder.decode(new byte[]{}, 135)).append(body.toString()).toString());
    try {
      // The tag attached here is what cancelByTag compares against.
      Request request = new Request.Builder().url(id).post(body).tag(tag).build();

      final HttpResult result = new HttpResult();

      client.newCall(request).enqueue(new Callback()
      {
        @Override
        public void onFailure(Call call, IOException e)
        {
          Logger.d(getLogTag(), StringCipher.decode(new byte[]{}, 47) + e.toString());
          if (callback != null) {

            result.setCode(unsetCode);
            result.setMessage(e.getMessage());

            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException
        {
          Logger.d(getLogTag(), StringCipher.decode(new byte[]{}, 58) + response.toString());
          if (callback != null) {
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().string());

            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception ex) {
    }
  }

  /**
   * A null or empty tag cancels nothing. Matching is by equals against each request's tag.
   */
  public void cancelByTag(String tag)
  {
    if (TextUtils.isEmpty(tag)) {
      return;
    }
    // Running calls are checked before queued ones, so a call that moves between the two lists in
    // between can be missed.
    for (Call call : client.dispatcher().runningCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();

        Logger.d(logTag, StringDecoder.decode(new byte[]{}, 8) + tag);
      }
    }
    for (Call call : client.dispatcher().queuedCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();

        Logger.d(logTag, StringDecoder.decode(new byte[]{}, 138) + tag);
      }
    }
  }
}
