package app.util.builder.helper;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static void appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }
}
