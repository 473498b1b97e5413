/*
 * Sends batches of ActionReport to the upload URL from AppInfoProvider over HttpURLConnection and
 * notifies a callback on success. upload builds the JSON from the provider's base object plus the
 * batch and a timestamp. The body is either that JSON as is or a signed wrapper, depending on
 * isRawBody, and sendRequest posts it. The static failureCount is shared across calls. It goes up
 * on a non-200 status, an empty reply, a result code other than 1, or any exception. It resets
 * only on result code 1, and once it is above 10, upload stops sending.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.m.codec.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public class ActionUploader {
    /**
     * Consecutive failures; upload reads it, and only the success path in sendRequest sets it back
     * to 0.
     */
    private static int failureCount = 0;

    /**
     * Returns null on IOException; the stream is closed on every path.
     */
    private static String readStream(InputStream inputStream) {
        try {
            return readBufferedStream(inputStream);
        } catch (IOException e) {
            RuleUtils.logError();
        } finally {
            RuleUtils.closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Copies in 1024-char chunks until read returns -1; the reader and writer are closed even when
     * reading throws.
     */
    private static String readFully(Reader reader) throws IOException {
        StringWriter writer = null;
        try {
            writer = new StringWriter();
            char[] buf = new char[1024];
            while (true) {
                int count = reader.read(buf);
                if (count == -1) {
                    break;
                }
                writer.write(buf, 0, count);
            }
            return writer.toString();
        } finally {
            RuleUtils.closeQuietly(reader);
            RuleUtils.closeQuietly(writer);
        }
    }

    /**
     * isRawBody picks the plain JSON text; otherwise the text goes through buildSignedBody, which
     * uses the same headers map.
     */
    private static String buildRequestBody(Map<String, String> headerMap, JSONObject jsonObject) {
        String str;
        if (RuleEngine.getInstance().getInfoProvider().isRawBody()) {
            str = jsonObject.toString();
        } else {
            str = buildSignedBody(headerMap, jsonObject.toString());
        }
        return str;
    }

    private static void sendRequest(String requestUrl, Map<String, String> headerMap, String body, UploadCallback listener) {
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            // The cast assumes an http or https URL; any other scheme throws ClassCastException,
            // which the catch below counts as a failure.
            urlConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod(Base64DecryptKt.decryptBase64(new byte[]{}, 105));
            urlConnection.setRequestProperty(Base64DecryptKt.decryptBase64(new byte[]{}, 189), NativeStringDecoder.decodeString(new byte[]{}, 233));
            // 10 s to connect, 30 s to read.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setUseCaches(false);
            // Applied after the fixed property, so a header with the same name replaces it, since
            // setRequestProperty overwrites.
            applyHeaders(urlConnection, headerMap);
            // Request properties must be set before connecting; changing them afterwards throws.
            urlConnection.connect();
            // A null or empty body writes nothing, but the request is still made and judged by its
            // response.
            if (!TextUtils.isEmpty(body)) {
                outputStream = urlConnection.getOutputStream();
                // getBytes uses the platform default charset.
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            int code = urlConnection.getResponseCode();
            // Any status other than 200 counts as a failure, and the body is not read.
            if (code != 200) {
                failureCount++;
                new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 132)).append(code);
                RuleUtils.logDebug();
            } else {
                String result = readStream(urlConnection.getInputStream());
                new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 19)).append(result);
                RuleUtils.logDebug();
                if (!TextUtils.isEmpty(result)) {
                    // optInt yields 0 when the field is missing, so a reply without it counts as a
                    // failure.
                    int resultCode = new JSONObject(result).optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 168));
                    if (resultCode == 1) {
                        failureCount = 0;
                        // Called inside the try, so an exception thrown by the callback is caught
                        // below and counted as a failure.
                        listener.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 127)).append(resultCode);
                        RuleUtils.logDebug();
                    }
                } else {
                    failureCount++;
                    RuleUtils.logDebug();
                }
            }
        } catch (Exception e) {
            failureCount++;
            RuleUtils.logError();
        } finally {
            // Cleanup runs after the callback has returned.
            RuleUtils.disconnect2(urlConnection);
            RuleUtils.closeQuietly(outputStream);
        }
    }

    /**
     * A null map or connection makes this a no-op.
     */
    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> headers) {
        if (headers != null && httpURLConnection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    @WorkerThread
    public static void upload(List<ActionReport> datas, UploadCallback listener) {
        // Stop uploading after too many consecutive failures
        if (failureCount > 10) {
            // Blocks from the 11th failure in a row. No request is sent here, so nothing resets
            // the counter, and every later call also returns at this point. The batch stays in the
            // cache because the callback is never invoked.
            RuleUtils.postData(Base64DecryptKt.decryptBase64(new byte[]{}, 196), Base64DecryptKt.decryptBase64(new byte[]{}, 222));
            return;
        }
        AppInfoProvider infoProvider = RuleEngine.getInstance().getInfoProvider();
        Map<String, String> headers = infoProvider.getRequestHeader();
        JSONObject jsonObject = infoProvider.buildBaseObject();
        // The batch and the current time are added to the provider's base object.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 188), datas);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 95), System.currentTimeMillis());
        // buildRequestBody is evaluated before sendRequest runs, and both receive the same headers
        // map.
        sendRequest(infoProvider.getUploadUrl(), headers, buildRequestBody(headers, jsonObject), listener);
    }

    /**
     * The reader uses the platform default charset and a 1024-char buffer. Both wrappers are
     * closed even if reading fails.
     */
    private static String readBufferedStream(InputStream inputStream) throws IOException {
        String str;
        InputStreamReader isReader = null;
        BufferedReader bufReader = null;
        try {
            isReader = new InputStreamReader(inputStream);
            bufReader = new BufferedReader(isReader, 1024);
            str = readFully(bufReader);
        } finally {
            RuleUtils.closeQuietly(bufReader);
            RuleUtils.closeQuietly(isReader);
        }
        return str;
    }

    /**
     * The wrapper holds the SDK version, the app id and the result of SignUtils.digest on the
     * batch text. The batch text itself goes only through that call. SignUtils.sign is given the
     * finished wrapper together with the URL and headers.
     */
    private static String buildSignedBody(Map<String, String> headerMap, String data) {
        AppInfoProvider infoProvider = RuleEngine.getInstance().getInfoProvider();
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 89), infoProvider.getSdkVersion());
        JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 122), infoProvider.getAppId());
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 114), SignUtils.digest(data));
        SignUtils.sign(infoProvider.getUploadUrl(), headerMap, jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Invoked only when the server's result code is 1, on the thread that called upload.
     */
    public interface UploadCallback {
        void onSuccess();
    }
}
