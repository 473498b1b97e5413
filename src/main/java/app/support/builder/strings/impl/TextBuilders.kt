/*
 * Each method appends the string NativeStringDecoder.decodeString gives for bytes and seed to the
 * caller's builder. The value methods then append the value. Each returns the builder's whole
 * text, and the builder stays changed.
 */
package app.support.builder.strings.impl

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object TextBuilders {
    fun appendAndBuild(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun appendValue(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    /**
     * This has the same body as appendValue. A null value appends "null".
     */
    fun appendValueAndBuild(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
