/*
 * Static helpers that build text in a caller-owned StringBuilder: most decode a piece with
 * NativeStringDecoder, append it and then a value, and return the builder's full contents. Because
 * the builder is changed in place, calls on the same builder accumulate; for example, a builder
 * holding "id " with value 7 ends as "id " + decoded piece + "7". The nested TextBuilder adds more
 * variants, two of which write the result to Log.d instead of returning it.
 */
package app.crypto.text;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * No decoding here; for example, builder "a", value 5 and end ';' return "a5;".
     */
    public static String appendLast(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendText(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendTextKeyed(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Starts a fresh builder; a null value becomes the text "null" through
     * StringBuilder.append(Object).
     */
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder createBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static String joinDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Appends first then second with no separator; two nulls add "nullnull" after any existing
     * contents.
     */
    public static String joinParts(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static final class TextBuilder {

        /**
         * Logs the builder plus the value at debug level under tag; nothing is returned, but the
         * builder keeps the appended value.
         */
        public static void appendBooleanAndLog(StringBuilder builder, Object value, String tag) {
            Log.d(tag, builder.append(value).toString());
        }

        public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        /**
         * Same steps as appendBooleanAndLog; the value is appended as any Object, whatever the
         * name suggests.
         */
        public static void appendIntAndLog(StringBuilder builder, Object value, String tag) {
            Log.d(tag, builder.append(value).toString());
        }

        public static String appendWithCode(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String appendWithValue(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String buildDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String buildDetail(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String buildMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }
    }
}
