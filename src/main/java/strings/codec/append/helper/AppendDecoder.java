package strings.codec.append.helper;

import android.util.Log;

import com.m.codec.NativeStringDecoder;

public class AppendDecoder {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString(); }

    public static void logInt(StringBuilder builder, int value, String tag) { Log.d(tag, builder.append(value).toString()); }

    public static void logBoolean(StringBuilder builder, boolean value, String tag) { Log.d(tag, builder.append(value).toString()); }
}
