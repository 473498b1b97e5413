/*
 * Blocking HttpURLConnection helpers for form or JSON posts, GET requests and streamed downloads.
 * Each request opens a connection, passes it through ConnectionWrapper and
 * ConnectionHelper.applyCommonSettings, and sets its properties and the caller's headers. It then
 * reads the reply into an HttpResponse or a stream. In the post and fetch paths, failures are not
 * thrown: applyError rewrites code, statusCode and content, so callers always get a response
 * object. downloadUrlToStream instead lets exceptions reach its caller.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.util.core.StringBuilderHelper;

import org.json.JSONObject;

public final class HttpHelper {
   /**
    * Shared by both doPost overloads. Caller headers are applied after the fixed request property,
    * so a header of the same name in map replaces it. The body is written after connect() and only
    * when non-empty, so a null or empty body sends no payload. content is filled only for HTTP 200
    * and stays null for any other code.
    */
   private static HttpResponse sendRequest(String str, Map<String, String> map, String body, boolean jsonBody) {
      HttpResponse httpResponse = new HttpResponse();
      HttpURLConnection httpUrlConnection = null;
      OutputStream outputStream = null;
      try {
         httpUrlConnection = (HttpURLConnection) new URL(str).openConnection();
         ConnectionWrapper.wrapHttpURLConnection(httpUrlConnection);
         httpUrlConnection.setDoInput(true);
         httpUrlConnection.setDoOutput(true);
         httpUrlConnection.setRequestMethod(Base64DecryptKt.decryptBase64(new byte[]{}, 156));
         if (jsonBody) {
            httpUrlConnection.setRequestProperty(Base64DecryptKt.decryptBase64(new byte[]{}, 126), Base64DecryptKt.decryptBase64(new byte[]{}, 127));
         } else {
            httpUrlConnection.setRequestProperty(NativeStringDecoder.decodeString(new byte[]{}, 224), Base64DecryptKt.decryptBase64(new byte[]{}, 20));
         }
         ConnectionHelper.applyCommonSettings(httpUrlConnection);
         setHeaders(httpUrlConnection, map);
         httpUrlConnection.setConnectTimeout(5000);
         httpUrlConnection.setReadTimeout(5000);
         httpUrlConnection.setUseCaches(false);
         httpUrlConnection.connect();
         if (!TextUtils.isEmpty(body)) {
            outputStream = httpUrlConnection.getOutputStream();
            outputStream.write(body.getBytes());
            outputStream.flush();
         }
         int responseCode = httpUrlConnection.getResponseCode();
         httpResponse.code = responseCode;
         httpResponse.statusCode = responseCode;
         if (responseCode == HttpURLConnection.HTTP_OK) {
            httpResponse.content = readStream(httpUrlConnection.getInputStream());
         }
      } catch (Exception e) {
         applyError(httpResponse, e);
      } finally {
         IoUtils.disconnectQuietly(httpUrlConnection);
         IoUtils.closeQuietly(outputStream);
      }
      return httpResponse;
   }

   /**
    * Unlike sendRequest, caller headers go in before the fixed request property, so the fixed
    * value wins on a name clash. getResponseCode performs the request. With z false the body is
    * never read, and content ends up as an empty string rather than null. With z true,
    * getInputStream throws for error statuses, sending those replies through applyError.
    */
   public static HttpResponse fetch(String str, Map<String, String> map, boolean z) {
      HttpResponse httpResponse = new HttpResponse();
      int read;
      StringBuilder sb = new StringBuilder();
      InputStream inputStream = null;
      HttpURLConnection httpUrlConnection = null;
      try {
         httpUrlConnection = (HttpURLConnection) new URL(str).openConnection();
         ConnectionWrapper.wrapHttpURLConnection(httpUrlConnection);
         setHeaders(httpUrlConnection, map);
         httpUrlConnection.setRequestMethod(Base64DecryptKt.decryptBase64(new byte[]{}, 67));
         httpUrlConnection.setRequestProperty(NativeStringDecoder.decodeString(new byte[]{}, 67), Base64DecryptKt.decryptBase64(new byte[]{}, 48));
         ConnectionHelper.applyCommonSettings(httpUrlConnection);
         httpResponse.code = httpUrlConnection.getResponseCode();
         httpResponse.statusCode = httpResponse.code;
         if (z) {
            inputStream = httpUrlConnection.getInputStream();
            byte[] bArr = new byte[1024];
            while (true) {
               read = inputStream.read(bArr);
               if (read == -1) {
                  break;
               }
               sb.append(new String(bArr, 0, read));
            }
         }
         httpResponse.content = sb.toString();
      } catch (Exception e) {
         applyError(httpResponse, e);
      } finally {
         IoUtils.disconnectQuietly(httpUrlConnection);
         IoUtils.closeQuietly(inputStream);
      }
      return httpResponse;
   }

   /**
    * Returns null instead of throwing when reading fails, and closes the stream in either case, so
    * sendRequest never closes the input stream itself.
    */
   private static String readStream(InputStream inputStream) {
      String str;
      try {
         str = StreamUtils.readToString(inputStream);
      } catch (IOException e) {
         Log2.printStackTraceOnly(e);
         str = null;
      } finally {
         IoUtils.closeQuietly(inputStream);
      }
      return str;
   }

   /**
    * Keeps any HTTP status the server already sent in statusCode and turns code into a
    * NetworkError value. A code of 0 means getResponseCode was never reached, so statusCode
    * becomes -1. For example, in fetch a 200 reply whose body read throws keeps statusCode 200
    * while code becomes the UNKNOWN error code. content is overwritten with the error text,
    * discarding anything read before the failure.
    */
   private static void applyError(@NonNull HttpResponse response, Exception exception) {
      String string;
      int statusCode = response.code;
      int i = statusCode == 0 ? -1 : statusCode;
      response.statusCode = i;
      response.exception = exception;
      if (response.exception instanceof SocketTimeoutException) {
         NetworkError networkError = NetworkError.TIMEOUT;
         response.code = networkError.errorCode;
         string = networkError.msg;
      } else {
         response.code = NetworkError.UNKNOWN.errorCode;
         StringBuilder builder = new StringBuilder();
         builder.append(NetworkError.UNKNOWN.msg);
         // Separator between the generic UNKNOWN message and the exception's string form.
         builder.append(NativeStringDecoder.decodeString(new byte[]{}, 60));
         builder.append(HandlerUtils.throwableToString(exception));
         string = builder.toString();
      }
      response.content = string;
      if (FrameworkConfig.isDebug) {
         Log2.printStackTraceOnly(exception);
      }
   }

   /**
    * A null map or connection makes this a no-op. setRequestProperty replaces an earlier value of
    * the same name, which is why the call order against the fixed properties matters.
    */
   private static void setHeaders(HttpURLConnection httpUrlConnection, Map<String, String> map) {
      if (!(map == null || httpUrlConnection == null)) {
         for (Map.Entry<String, String> next : map.entrySet()) {
            httpUrlConnection.setRequestProperty(next.getKey(), next.getValue());
         }
      }
   }

   /**
    * Lower-cases each key to match the header name without regard to case, and skips the null key
    * that HttpURLConnection uses for the status line. Only the first value of a match is parsed;
    * if it does not parse, the loop keeps looking. A result of -1 means no usable length was
    * found. Reading header fields sends the request, so every request property must be set before
    * this is called.
    */
   private static long getContentLength(HttpURLConnection httpURLConnection) {
      String headerName = NativeStringDecoder.decodeString(new byte[]{}, 8);
      for (Map.Entry<String, List<String>> next : httpURLConnection.getHeaderFields().entrySet()) {
         String key = next.getKey();
         if (key != null && headerName.equals(key.toLowerCase())) {
            try {
               return Long.parseLong(next.getValue().get(0));
            } catch (Throwable ignored) {
            }
         }
      }
      return -1;
   }

   public static HttpResponse doGet(String str, Map<String, String> map) {
      return fetch(str, map, true);
   }

   /**
    * Builds a form body from params, URL-encoding only the values; keys are appended as given. A
    * null params map yields a null body, so nothing is written.
    */
   public static HttpResponse doPost(String str, Map<String, String> headers, Map<String, String> params) {
      String joinedUrlParams = null;
      if (params != null) {
         StringBuilder bodyBuilder = new StringBuilder();
         for (Map.Entry<String, String> entry : params.entrySet()) {
            String encode = encode(entry.getValue());
            bodyBuilder.append(entry.getKey());
            StringBuilderHelper.appendDecodedWithValue(new byte[]{13}, 150, bodyBuilder, encode);
            bodyBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 174));
         }
         // drop the trailing separator; an empty map gives an empty body
         joinedUrlParams = bodyBuilder.length() > 0 ? bodyBuilder.substring(0, bodyBuilder.length() - 1) : "";
      }
      return sendRequest(str, headers, joinedUrlParams, false);
   }

   /**
    * A null JSONObject gives a null body, which sendRequest treats as no payload.
    */
   public static HttpResponse doPost(String str, Map<String, String> map, JSONObject jSONObject) {
      return sendRequest(str, map, jSONObject != null ? jSONObject.toString() : null, true);
   }

   /**
    * Streams a URL with a 10 s connect timeout and a 120 s read timeout, reporting start, progress
    * and end to the listener. maxSize selects the mode: positive reads and discards until more
    * than maxSize bytes arrive, zero reads nothing, and negative copies into outputStream until
    * EOF or until the progress callback returns true. The method returns true whenever it returns
    * normally. Errors surface as exceptions, and in that case the end notification is skipped.
    */
   public static boolean downloadUrlToStream(String targetUrl, OutputStream outputStream, long maxSize, boolean rangeResume, AdHttpResponseListener listener) throws IOException {
      HttpURLConnection httpUrlConnection = null;
      BufferedInputStream bufferedInputStream = null;
      BufferedOutputStream bufferedOutputStream = null;
      try {
         httpUrlConnection = (HttpURLConnection) new URL(targetUrl).openConnection();
         ConnectionWrapper.wrapHttpURLConnection(httpUrlConnection);
         AdHttpResponseHelper.notifyResponseStart(listener);
         httpUrlConnection.setRequestProperty(Base64DecryptKt.decryptBase64(new byte[]{}, 113), NativeStringDecoder.decodeString(new byte[]{}, 52));
         httpUrlConnection.setConnectTimeout(10000);
         httpUrlConnection.setReadTimeout(120000);
         httpUrlConnection.setUseCaches(false);
         httpUrlConnection.setDoInput(true);
         if (rangeResume) {
            httpUrlConnection.setRequestProperty(Base64DecryptKt.decryptBase64(new byte[]{}, 225), NativeStringDecoder.decodeString(new byte[]{}, 235));
         } else {
            httpUrlConnection.setRequestProperty(Base64DecryptKt.decryptBase64(new byte[]{}, 153), NativeStringDecoder.decodeString(new byte[]{}, 154));
         }
         httpUrlConnection.setRequestProperty(NativeStringDecoder.decodeString(new byte[]{}, 253), NativeStringDecoder.decodeString(new byte[]{}, 114));
         ConnectionHelper.applyCommonSettings(httpUrlConnection);
         long contentLength = getContentLength(httpUrlConnection);
         bufferedInputStream = new BufferedInputStream(httpUrlConnection.getInputStream());
         byte[] bArr = new byte[1024];
         long downloadedSize = 0;
         // outputStream is ignored in this mode, and the progress callback's return value does not
         // stop the loop. If each read fills the buffer and maxSize is 1500, the loop continues
         // after 1024 bytes and stops after 2048, the first total above 1500.
         if (maxSize > 0) {
            // read without storing until more than maxSize bytes have arrived
            do {
               int read = bufferedInputStream.read(bArr);
               if (read == -1) {
                  break;
               }
               downloadedSize += read;
               AdHttpResponseHelper.notifyResponseProgress(listener, downloadedSize, contentLength);
            } while (downloadedSize <= maxSize);
         } else if (maxSize < 0) {
            // copy the whole body until the listener asks to stop
            if (outputStream != null) {
               // A null outputStream still drains the body and reports progress, just without
               // storing it.
               bufferedOutputStream = new BufferedOutputStream(outputStream);
            }
            do {
               int bytesRead = bufferedInputStream.read(bArr);
               if (bytesRead == -1) {
                  break;
               }
               if (bufferedOutputStream != null) {
                  bufferedOutputStream.write(bArr, 0, bytesRead);
               }
               downloadedSize += bytesRead;
            } while (!AdHttpResponseHelper.notifyResponseProgress(listener, downloadedSize, contentLength));
            // Flushing pushes the last buffered bytes into the caller's stream before the end
            // notification.
            if (bufferedOutputStream != null) {
               bufferedOutputStream.flush();
            }
         }
         AdHttpResponseHelper.notifyResponseEnd(listener);
      } finally {
         IoUtils.closeQuietly(bufferedOutputStream);
         IoUtils.closeQuietly(bufferedInputStream);
         if (httpUrlConnection != null) {
            httpUrlConnection.disconnect();
         }
      }
      return true;
   }

   /**
    * Null or empty input yields an empty string. An encoding failure is logged and also yields an
    * empty string, so a form field is sent blank rather than dropped.
    */
   private static String encode(String originalValue) {
      String value;
      if (TextUtils.isEmpty(originalValue)) {
         value = "";
      } else {
         try {
            return URLEncoder.encode(originalValue, NativeStringDecoder.decodeString(new byte[]{}, 90));
         } catch (UnsupportedEncodingException e) {
            Log2.printStackTrace(e);
            return "";
         }
      }
      return value;
   }
}
