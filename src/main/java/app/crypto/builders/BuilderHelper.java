/*
 * Static helpers that grow a caller's builder in place. builderOf starts a builder holding a
 * value, the value-taking helpers append decoded text and then the value, and closeDecoded and
 * finishDecoded append decoded text alone. Each returns the builder's whole content so far.
 */
package app.crypto.builders;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderHelper {

    public static String appendAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        // The returned string is a snapshot, so later appends to the same builder do not change
        // it.
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendDecodedPart(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * A null value starts the builder with the text "null", which is how append(Object) writes it.
     */
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static String closeDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String finishDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String finishWithFlag(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
