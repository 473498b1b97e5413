/*
 * Most methods append the NativeStringDecoder.decodeString result for bytes and seed, then a
 * value, to a shared builder and return its full text. builderOf starts that builder, and
 * fileExists answers a file check.
 */
package app.text.builder.core;

import com.m.codec.NativeStringDecoder;
import java.io.File;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static String appendInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendIntAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildWithInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Checks the file system on each call. A relative path resolves against the process's working
     * directory, and a null path throws NullPointerException from the File constructor.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String toElapsedRealtime(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
