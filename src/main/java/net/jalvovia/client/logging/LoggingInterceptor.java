/*
 * An OkHttp interceptor that adds configured headers to every request and, when enabled, prints
 * requests and responses through LogPrinter using settings read from its builder. Builder headers
 * are merged in before the enabled check, so they are sent even when logging is off. A request or
 * response body is printed only when its media subtype matches one of several decoded strings, and
 * a printed response body is consumed and replaced by its formatted text. The enabled flag is
 * copied once at construction, while the level, tags, sink and headers are read from the builder
 * on each request.
 */
package net.jalvovia.client.logging;

import android.text.TextUtils;
import android.util.Log;

import app.text.codec.core.impl.StringCodec;

import com.m.codec.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    /**
     * Kept live rather than copied, so later setters on the builder also change the level, headers
     * and tags for this interceptor.
     */
    private LoggingInterceptorBuilder builder;
    private boolean logEnabled;

    private LoggingInterceptor(LoggingInterceptorBuilder builder) {
        this.builder = builder;
        // Copied once; calling setEnabled on the builder afterwards has no effect on this
        // instance.
        this.logEnabled = LoggingInterceptorBuilder.isEnabled(this.builder);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // add to header
        if (builder.getHeaders().size() > 0) {

            Headers headers = request.headers();
            Iterator<String> iterator = headers.names().iterator();

            Request.Builder requestBuilder = request.newBuilder();
            // headers() replaces the request's headers with the builder's. The loop then adds each
            // original name back with addHeader, so on a name clash both values are sent, the
            // builder's first. headers.get returns only the last value, so a name that carried
            // several values keeps just one.
            requestBuilder.headers(builder.getHeaders());

            while (iterator.hasNext()) {
                String headerName = iterator.next();
                requestBuilder.addHeader(headerName, headers.get(headerName));
            }
            request = requestBuilder.build();
        }

        // Headers were already merged above, so even a disabled or NONE-level interceptor still
        // changes the request.
        if (!logEnabled || builder.getLevel() == LogLevel.NONE) {
            return chain.proceed(request);
        }

        MediaType mediaType = null;
        if (request.body() != null) {
            mediaType = request.body().contentType();
        }
        String subtype = null;
        if (mediaType != null) {
            subtype = mediaType.subtype();
        }

        // The request body is printed only when its subtype contains one of these strings; a
        // request with no body, or with an unmatched type, is printed without the body.
        if (subtype != null && (subtype.contains(StringDecoder.decodeString(new byte[]{}, 227))
                || subtype.contains(StringDecoder.decodeString(new byte[]{}, 151))
                || subtype.contains(StringDecoder.decodeString(new byte[]{}, 169))
                || subtype.contains(StringCodec.decode(new byte[]{}, 167)))) {
            LogPrinter.printRequestWithBody(builder, request);
        } else {
            LogPrinter.printRequest(builder, request);
        }

        // Elapsed time runs from just before proceed until after the path segments are read,
        // converted to milliseconds.
        long st = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> segmentList = new ArrayList<String>();
        // A tag set on the request is cast to Request and its encoded path segments are logged;
        // with no tag, an empty list is passed.
        if (null != request.tag()) {
            segmentList = ((Request)request.tag()).url().encodedPathSegments();
        }
        long mis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - st);

        Headers headers = response.headers();
        String headerMessage = headers.toString();
        int code = response.code();
        boolean success = response.isSuccessful();
        ResponseBody body = response.body();
        MediaType contentType = body.contentType();
        String contentSubtype = null;
        if (contentType != null) {
            contentSubtype = contentType.subtype();
        }
        // The same subtype test as for the request decides whether the response body is read and
        // printed.
        if (contentSubtype != null && (contentSubtype.contains(StringDecoder.decodeString(new byte[]{}, 63))
                || contentSubtype.contains(StringDecoder.decodeString(new byte[]{}, 62))
                || contentSubtype.contains(StringCodec.decode(new byte[]{}, 28))
                || contentSubtype.contains(StringDecoder.decodeString(new byte[]{}, 97)))) {
            String bodyString = "";
            ResponseBody newResponseBody = null;
            try {
                // body.string() reads and closes the one-shot body, so the response needs a new
                // body; it is rebuilt from the formatted text, not from the original bytes.
                bodyString = LogPrinter.formatBody(body.string());
                LogPrinter.printResponseWithBody(builder, mis, success, code, headerMessage, bodyString, segmentList);
                newResponseBody = ResponseBody.create(contentType, bodyString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If formatting or printing threw, newResponseBody is still null and the rebuilt
            // response carries no body.
            return response.newBuilder().body(newResponseBody).build();
        } else {
            // A body that doesn't match is never read, so the original response is returned
            // unchanged.
            LogPrinter.printResponse(builder, mis, success, code, headerMessage, segmentList);
            return response;
        }
    }

    /**
     * Fluent settings holder; each setter returns this so calls chain, and build() wraps the
     * builder itself, not a copy, in a LoggingInterceptor.
     */
    public static class LoggingInterceptorBuilder {
        private LogLevel level;
        private boolean enabled;
        private Headers.Builder headers;
        private LogSink logger;
        private int logLevel;
        private String requestTag;
        private String responseTag;
        /**
         * Static, so setDefaultTag on any builder changes the fallback tag for every builder and
         * interceptor; the static initializer sets its starting value.
         */
        private static String defaultTag;

        public static boolean isEnabled(LoggingInterceptorBuilder builder) {
            return builder.enabled;
        }

        /**
         * Defaults: Android priority Log.INFO, LogLevel.DEFAULT, no extra headers, no sink and
         * enabled false.
         */
        public LoggingInterceptorBuilder() {
            this.logLevel = Log.INFO;
            this.level = LogLevel.DEFAULT;
            this.headers = new Headers.Builder();
        }

        public LoggingInterceptorBuilder setLogger(LogSink logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptorBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public LoggingInterceptorBuilder setDefaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        public LoggingInterceptorBuilder setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public LoggingInterceptorBuilder setResponseTag(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        public LoggingInterceptorBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * set() replaces an earlier value for the same key, so each key adds one header.
         */
        public LoggingInterceptorBuilder addHeader(String key, String value) {
            headers.set(key, value);
            return this;
        }

        public LoggingInterceptorBuilder setLevel(LogLevel level) {
            this.level = level;
            return this;
        }

        public LogSink getLogger() {
            return logger;
        }

        /**
         * Returns the Android priority given to setLogLevel, not the LogLevel.
         */
        public int getType() {
            return logLevel;
        }

        /**
         * A null or empty tag for the chosen direction falls back to defaultTag.
         */
        public String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        /**
         * Builds a new Headers snapshot on each call; intercept calls it twice per request.
         */
        public Headers getHeaders() {
            return headers.build();
        }

        public LogLevel getLevel() {
            return level;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        static {
            defaultTag = StringDecoder.decodeString(new byte[]{}, 216);
        }
    }
}
