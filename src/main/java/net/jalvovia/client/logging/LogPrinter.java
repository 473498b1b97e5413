/*
 * Turns the data that the logging interceptor passes in into separate log calls. A request prints
 * as its method and URL, then its headers at VERBOSE. A response prints as one summary line, then
 * its headers at VERBOSE. The with-body variants first call the plain variant, so the summary
 * always comes before the body.
 */
package net.jalvovia.client.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Prints requests and responses for {@link LoggingInterceptor}: through the builder's sink (or
 * {@link LogSink#DEFAULT_SINK}) at the builder's priority, under its request or response tag.
 * {@link LogLevel#VERBOSE} adds the headers.
 */
final class LogPrinter {

    private LogPrinter() {
    }

    static void printRequest(LoggingInterceptor.LoggingInterceptorBuilder builder, Request request) {
        print(builder, true, request.method() + ' ' + request.url());
        if (builder.getLevel() == LogLevel.VERBOSE) {
            print(builder, true, request.headers().toString());
        }
    }

    static void printRequestWithBody(LoggingInterceptor.LoggingInterceptorBuilder builder, Request request) {
        printRequest(builder, request);
        // The body is a separate log call; a request with no body prints empty text.
        print(builder, true, formatBody(bodyOf(request.body())));
    }

    static void printResponse(LoggingInterceptor.LoggingInterceptorBuilder builder, long tookMs, boolean success,
                              int code, String headers, List<String> segments) {
        // The segment list prints in bracketed form, so the line reads like "[v1, login] 200 true
        // 35ms".
        print(builder, false, segments + " " + code + ' ' + success + ' ' + tookMs + "ms");
        if (builder.getLevel() == LogLevel.VERBOSE) {
            print(builder, false, headers);
        }
    }

    static void printResponseWithBody(LoggingInterceptor.LoggingInterceptorBuilder builder, long tookMs,
                                      boolean success, int code, String headers, String body, List<String> segments) {
        printResponse(builder, tookMs, success, code, headers, segments);
        print(builder, false, body);
    }

    /** A JSON object or array indented for reading; any other text unchanged. */
    static String formatBody(String body) {
        if (body == null) {
            return "";
        }
        try {
            // An object is tried first, and toString(4) indents each level by four spaces.
            return new JSONObject(body).toString(4);
        } catch (JSONException notObject) {
            try {
                // This is reached only when the text is not an object, as with a top-level array
                // like [1,2].
                return new JSONArray(body).toString(4);
            } catch (JSONException notArray) {
                // Plain text or malformed JSON comes back unchanged.
                return body;
            }
        }
    }

    private static String bodyOf(RequestBody body) {
        if (body == null) {
            return "";
        }
        // writeTo copies the body into an in-memory buffer so its bytes can be read back as text.
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            // If the write fails, the exception's text is logged in place of the body, so printing
            // does not throw.
            return String.valueOf(e);
        }
        return buffer.readUtf8();
    }

    private static void print(LoggingInterceptor.LoggingInterceptorBuilder builder, boolean request, String text) {
        // If the builder has no logger, the output falls back to the default sink.
        LogSink sink = builder.getLogger() != null ? builder.getLogger() : LogSink.DEFAULT_SINK;
        // The boolean picks the tag: true for request lines, false for response lines.
        sink.log(builder.getType(), builder.getTag(request), text);
    }
}
