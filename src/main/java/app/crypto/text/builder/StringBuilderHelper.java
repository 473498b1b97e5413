/*
 * Two returning methods add only a NativeStringDecoder piece to the builder and return its full
 * text; appendAndLog logs the builder plus the value with Log.d.
 */
package app.crypto.text.builder;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class StringBuilderHelper {

    /**
     * No decoding: the builder is changed, then its whole text is logged under tag.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static String appendDecodedAndBuild(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String completeWithDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }
}
