/*
 * Static StringBuilder helpers. The returning ones give back the builder's full contents after
 * appending, and the Log ones send that same text to Log.d under the caller's tag and return
 * nothing. Decoding goes through NativeStringDecoder with the given bytes and seed.
 */
package app.crypto.text;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    /**
     * Appends only the decoded piece and no value, so repeated calls stack decoded pieces.
     */
    public static String appendAndBuild(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    /**
     * The logged message is everything in the builder, including text added before this call.
     */
    public static void appendAndLog(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static void appendDecodedAndLog(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    /**
     * No decoding; logs the builder plus the value under tag.
     */
    public static void appendLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    /**
     * Argument order is value then builder; the result is the builder's whole text after
     * appending.
     */
    public static String appendRequestInfo(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /**
     * Same steps as appendAndBuild.
     */
    public static String buildDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    /**
     * buildFirst, buildMessage, buildReport, buildRequest, buildSecond, concatDecoded and
     * joinDecoded share this body; for example, builder "n=" and value 2 give "n=" + decoded piece
     * + "2".
     */
    public static String buildFirst(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildReport(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildRequest(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildSecond(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String concatDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String joinDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Fresh builder seeded with String.valueOf(value), ready for the decode helpers above.
     */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
