/*
 * Sends HTTP requests through one shared OkHttp client and turns each outcome into an HttpResponse
 * holding a status code, an HTTP code, a body string and any exception. The GET and POST helpers
 * build a Request, add headers, execute it synchronously on the calling thread and read the body
 * as text through readBody; they never throw, because applyException turns any exception into an
 * error code and message. downloadUrlToStream instead throws on failure and streams the body into
 * an OutputStream with progress callbacks. Caller headers are applied after the common headers, so
 * a caller value replaces a common header of the same name.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.AppConfig;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import app.crypto.strings.Base64DecryptKt;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class HttpRequestHelper {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; applyException parses the first capture group of a match
     * in an IOException message as an integer HTTP code.
     */
    private static final Pattern ERROR_CODE_PATTERN =
            Pattern.compile(NativeStringDecoder.decode(new byte[]{}, 82), 2);
    /**
     * Built lazily by getClient, and only when AppConfig.isDebug is set; newBuilder copies
     * httpClient's settings at that first call, so a later change to httpClient does not reach an
     * already built debugClient.
     */
    private static OkHttpClient debugClient = null;
    /**
     * Initialised during class loading; createHttpClient sees this field still null at that point,
     * so it always builds a new client here.
     */
    public static OkHttpClient httpClient = createHttpClient();
    /**
     * Charset name that readBody uses to decode response bytes; because it is public and mutable,
     * a change affects every later read.
     */
    public static String responseCharset = Base64DecryptKt.decode(new byte[]{}, 199);

    public static OkHttpClient getClient() {
        if (AppConfig.isDebug) {
            if (debugClient == null) {
                debugClient = httpClient.newBuilder().build();
            }
            return debugClient;
        }
        return httpClient;
    }

    /**
     * Gives a 3 s connect timeout and a 6 s read timeout; the null check returns an existing
     * client instead of building another.
     */
    private static OkHttpClient createHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder newBuilder = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS);
            // Accepts modern TLS, the wider compatible TLS set and plain unencrypted connections,
            // so both https and http URLs work.
            newBuilder.connectionSpecs
                    (Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS,
                            ConnectionSpec.CLEARTEXT));
            // If constructing SystemFallbackDns throws, the error is only logged and the builder
            // keeps OkHttp's default DNS, so client creation still succeeds.
            try {
                newBuilder.dns(new SystemFallbackDns());
            } catch (Throwable th) {
                Log2.printStackTrace(th);
            }
            httpClient = newBuilder.build();
        }
        return httpClient;
    }

    /**
     * Returns "" for null or empty input and also when the charset is unsupported, so form values
     * are never null.
     */
    private static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // URLEncoder applies form encoding, so a space becomes '+' and reserved characters
            // become %XX escapes.
            return URLEncoder.encode(str, Base64DecryptKt.decode(new byte[]{}, 80));
        } catch (UnsupportedEncodingException e) {
            Log2.printStackTrace(e);
            return "";
        }
    }

    private static void applyException(@NonNull HttpResponse httpResponse, Exception exc) {
        String str;
        httpResponse.exception = exc;
        // Only an IOException can supply the HTTP code, and only when httpCode still equals -1, so
        // a real status already stored is never overwritten.
        if (httpResponse.httpCode == -1 && (exc instanceof IOException)) {
            String message = exc.getMessage();
            if (message != null) {
                Matcher matcher = ERROR_CODE_PATTERN.matcher(message);
                if (matcher.find()) {
                    // A capture that is not a valid integer is ignored and httpCode stays -1.
                    try {
                        httpResponse.httpCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception unused) {
                    }
                }
            }
        }
        // SocketTimeoutException is itself an IOException, so a timeout can both set httpCode
        // above and get the TIMEOUT code here.
        if (exc instanceof SocketTimeoutException) {
            httpResponse.code = NetworkError.TIMEOUT.errorCode;
            str = NetworkError.TIMEOUT.msg;
        } else {
            httpResponse.code = NetworkError.REQUEST_FAILED.errorCode;
            // The body becomes the failure message, a separator and the throwable's text, which
            // lets callers show the cause without reading the exception field.
            str = NetworkError.REQUEST_FAILED.msg + NativeStringDecoder.decode(new byte[]{}, 1)
                    + HandlerUtils.throwableToString(exc);
        }
        httpResponse.body = str;
        if (AppConfig.isDebug) {
            Log2.printStackTraceOnly(exc);
        }
    }

    /**
     * These three headers are added before any caller headers, so addHeaders can replace them by
     * using the same name.
     */
    private static void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(NativeStringDecoder.decode(new byte[]{}, 250), ConnectionHelper
                .getUserAgent());
        builder.addHeader(NativeStringDecoder.decode(new byte[]{}, 128), ConnectionHelper.getCommonHeader());
        builder.addHeader(Base64DecryptKt.decode(new byte[]{}, 167), ConnectionHelper.getExtraHeader());
    }

    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> map) {
        // A null builder, a null map or an empty map leaves the request unchanged.
        if (builder != null && map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    try {
                        // Removing first makes the caller's value replace any earlier header of
                        // that name instead of sending both; if addHeader then rejects the name or
                        // value, the swallowed exception leaves that header absent.
                        builder.removeHeader(entry.getKey());
                        builder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    private static void setFormBody(Request.Builder builder, Map<String, String> map) {
        FormBody formBody;
        // With no fields, no body is attached and the request keeps OkHttp's default GET method.
        if (map == null || map.isEmpty()) {
            formBody = null;
        } else {
            FormBody.Builder builder2 = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    try {
                        // Values are URL-encoded here and passed with addEncoded so OkHttp does
                        // not encode them again; keys go in unencoded, so a value "a b" is sent as
                        // "a+b".
                        builder2.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception unused) {
                    }
                }
            }
            formBody = builder2.build();
        }
        if (builder != null && formBody != null) {
            builder.post(formBody);
        }
    }

    /**
     * A null jSONObject throws a NullPointerException, which the calling doPost catches and passes
     * to applyException.
     */
    private static void setJsonBody(Request.Builder builder, JSONObject jSONObject) {
        builder.post(RequestBody.create(MediaType.parse
                (NativeStringDecoder.decode(new byte[]{}, 97)), jSONObject.toString()));
    }

    /**
     * Uses OkHttp's default GET method; when z is false the body is not read and an empty string
     * is stored, so only the status codes carry information.
     */
    public static HttpResponse executeRequest(String str, @Nullable Map<String, String> headers,
            boolean z) {
        String str2;
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder url = new Request.Builder().url(str);
            addCommonHeaders(url);
            addHeaders(url, headers);
            Response execute = getClient().newCall(url.build()).execute();
            int code = execute.code();
            // code and httpCode both receive the real status, for example 404, so callers must
            // check it themselves; only exceptions produce NetworkError codes.
            httpResponse.code = code;
            httpResponse.httpCode = code;
            if (z) {
                str2 = readBody(execute);
            } else {
                str2 = "";
            }
            httpResponse.body = str2;
        } catch (Exception e) {
            applyException(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Always reads the body text.
     */
    public static HttpResponse doGet(String url, @Nullable Map<String, String> headers) {
        return executeRequest(url, headers, true);
    }

    /**
     * map supplies headers and map2 supplies form fields; an empty or null map2 sends the request
     * as a GET.
     */
    public static HttpResponse doPost(String str, Map<String, String> map, Map<String, String>
            map2) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder url = new Request.Builder().url(str);
            addCommonHeaders(url);
            addHeaders(url, map);
            setFormBody(url, map2);
            Response execute = getClient().newCall(url.build()).execute();
            int code = execute.code();
            httpResponse.code = code;
            httpResponse.httpCode = code;
            httpResponse.body = readBody(execute);
        } catch (Exception e) {
            applyException(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Sends the JSON text as the POST body with the same common and caller headers as the form
     * variant.
     */
    public static HttpResponse doPost(String str, Map<String, String> map, JSONObject jSONObject) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder url = new Request.Builder().url(str);
            addCommonHeaders(url);
            addHeaders(url, map);
            setJsonBody(url, jSONObject);
            Response execute = getClient().newCall(url.build()).execute();
            int code = execute.code();
            httpResponse.code = code;
            httpResponse.httpCode = code;
            httpResponse.body = readBody(execute);
        } catch (Exception e) {
            applyException(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Unlike the other helpers, this adds no common headers, only the caller's map.
     */
    public static HttpResponse doPost(String str, Map<String, String> map,
            AdHttpBodyBuilder bodyBuilder) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            final MultipartBody.Builder multipartBuilder =
                    new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (bodyBuilder != null) {
                // Adapter through which bodyBuilder adds parts: the two-argument form adds a text
                // field, and the four-argument form adds a file part with name, file name, media
                // type string and bytes.
                bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public final void addFormDataPart(String str, String str2) {
                        multipartBuilder.addFormDataPart(str, str2);
                    }

                    @Override
                    public final void addFormDataPart(
                            String str, String str2, String str3, byte[] bArr) {
                        multipartBuilder.addFormDataPart(
                                str, str2, RequestBody.create(MediaType.parse(str3), bArr));
                    }
                });
            }
            // OkHttp's build throws IllegalStateException when no part was added, so a null
            // bodyBuilder or one that adds nothing ends in applyException.
            MultipartBody build = multipartBuilder.build();
            Request.Builder post = new Request.Builder().url(str).post(build);
            addHeaders(post, map);
            Response execute = getClient().newCall(post.build()).execute();
            int code = execute.code();
            httpResponse.code = code;
            httpResponse.httpCode = code;
            httpResponse.body = readBody(execute);
        } catch (Exception e) {
            applyException(httpResponse, e);
        }
        return httpResponse;
    }

    private static long getContentLength(Response response) {
        // A missing header passes null to Long.parseLong, which throws, so both a missing and a
        // non-numeric header give -1 as an unknown total length.
        String value = response.header(Base64DecryptKt.decode(new byte[]{}, 188));
        try {
            return Long.parseLong(value);
        } catch (Throwable unused) {
            return -1;
        }
    }

    private static String readBody(Response okhttpResponse) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        GZIPInputStream gZIPInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = okhttpResponse.body().byteStream();
            byte[] headerName = new byte[]{-91, -54, -90, -33, -78, -30, -124, 2, 103, 101, 52, -62,
                    -18, -51, -63, 49};
            boolean z = false;
            // OkHttp returns every value of the header, or an empty list when it is absent; each
            // value is compared whole, so a value listing several codings separated by commas does
            // not match.
            List<String> encodings = okhttpResponse.headers(NativeStringDecoder.decode(headerName, 75));
            if (encodings != null) {
                for (String str : encodings) {
                    if (Base64DecryptKt.decode(new byte[]{}, 44).equalsIgnoreCase(str)) {
                        z = true;
                        break;
                    }
                }
            }
            InputStream source;
            if (z) {
                gZIPInputStream = new GZIPInputStream(inputStream);
                source = gZIPInputStream;
            } else {
                source = inputStream;
            }
            // An unknown charset name throws UnsupportedEncodingException, which reaches the
            // calling request method's catch.
            inputStreamReader = new InputStreamReader(source, responseCharset);
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine strips line terminators and none are re-added, so a body "a\nb" is
                // returned as "ab".
                sb.append(readLine);
            }
            return sb.toString();
        } finally {
            // The finally block closes the streams from the outermost wrapper inward, including
            // the response body stream.
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * j picks the mode: above zero it counts bytes without writing, below zero it copies to
     * outputStream, and at zero it reads nothing. Each mode returns true; any I/O error propagates
     * to the caller.
     */
    private static boolean copyResponseToStream(Response okhttpResponse, OutputStream outputStream,
            long j, AdHttpResponseListener adHttpResponseListener) throws IOException {
        InputStream byteStream = null;
        GZIPInputStream gZIPInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // The listener is told the response started before the body stream is opened.
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            byteStream = okhttpResponse.body().byteStream();
            List<String> encodings = okhttpResponse.headers(NativeStringDecoder.decode(new byte[]{}, 39));
            long contentLength = getContentLength(okhttpResponse);
            boolean z = false;
            if (encodings != null) {
                for (String str : encodings) {
                    if (Base64DecryptKt.decode(new byte[]{}, 109).equalsIgnoreCase(str)) {
                        z = true;
                        break;
                    }
                }
            }
            InputStream inputStream;
            if (z) {
                gZIPInputStream = new GZIPInputStream(byteStream);
                inputStream = gZIPInputStream;
            } else {
                inputStream = byteStream;
            }
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] bArr = new byte[1024];
            long j3 = 0;
            // Reads come in chunks of up to 1024 bytes, so the loop can overshoot j: with j = 1500
            // and full reads, the total is 1024 after one read and 2048 after the second, where it
            // stops. The listener's return value is ignored in this branch.
            if (j > 0) {
                // Only reads (without writing) until more than j bytes have arrived
                do {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j3 += read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, j3, contentLength);
                } while (j3 <= j);
            } else if (j < 0) {
                // A null outputStream still drains and counts the body, so progress reaches the
                // listener without anything being stored.
                if (outputStream != null) {
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    int read2 = bufferedInputStream.read(bArr);
                    if (read2 == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(bArr, 0, read2);
                    }
                    j3 += read2;
                    // A true return from the listener stops the copy early; the bytes already
                    // written are still flushed below.
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, j3, contentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    // The buffered wrapper may still hold data, and closing it in finally also
                    // closes the caller's outputStream.
                    bufferedOutputStream.flush();
                }
            }
            return true;
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(byteStream);
        }
    }

    public static boolean downloadUrlToStream(String str, OutputStream outputStream, long j, boolean
            decompress, @Nullable AdHttpResponseListener adHttpResponseListener) throws
            IOException {
        HttpResponse httpResponse = new HttpResponse();
        Request.Builder url = new Request.Builder().url(str);
        HashMap hashMap = new HashMap();
        // The decompress flag chooses which one of two header pairs is added; the map is applied
        // after the common headers, so it overrides any header of the same name.
        hashMap.put(NativeStringDecoder.decode(new byte[]{}, 58), Base64DecryptKt.decode(new byte[]{}, 140));
        if (decompress) {
            hashMap.put(NativeStringDecoder.decode(new byte[]{}, 201), NativeStringDecoder.decode(new byte[]{}, 219));
        } else {
            hashMap.put(Base64DecryptKt.decode(new byte[]{}, 18), NativeStringDecoder.decode(new byte[]{}, 208));
        }
        hashMap.put(Base64DecryptKt.decode(new byte[]{}, 223), Base64DecryptKt.decode
                (new byte[]{}, 197));
        addCommonHeaders(url);
        addHeaders(url, hashMap);
        Response execute = getClient().newCall(url.build()).execute();
        int code = execute.code();
        httpResponse.code = code;
        httpResponse.httpCode = code;
        // Any status other than exactly 200, including 206 or 304, ends in FileNotFoundException
        // carrying the URL, while network errors from execute propagate as IOException.
        if (execute.code() == 200) {
            return copyResponseToStream(execute, outputStream, j, adHttpResponseListener);
        }
        throw new FileNotFoundException(str);
    }
}
