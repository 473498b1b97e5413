/*
 * The nested class's three methods each append a NativeStringDecoder text for the bytes and seed,
 * then one value, to the caller's builder. appendPair logs the result at debug level under a tag,
 * and the other two return it.
 */
package sdk.bridge.device;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static final class TextBuilder {

        public static void appendPair(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
            // The builder is changed in place, so the logged line also holds anything appended
            // before this call.
            Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
        }

        public static String appendPart(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String appendValue(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }
    }
}
