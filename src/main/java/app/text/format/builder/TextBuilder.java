/*
 * Appends the NativeStringDecoder.decodeString result for bytes and seed, then a value, to a
 * caller's builder. The append methods return the builder's whole text, while appendAndLog writes
 * it to logcat at debug level under tag instead.
 */
package app.text.format.builder;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static void appendAndLog(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
