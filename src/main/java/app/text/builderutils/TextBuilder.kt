/*
 * Appends the string NativeStringDecoder.decodeString gives for bytes and seed to the caller's
 * builder, and in decodeAppendWithTag the value after it, then returns the whole builder text.
 * decodeAppend and decodeAppendOther have the same body.
 */
package app.text.builderutils

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object TextBuilder {
    fun decodeAppend(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun decodeAppendOther(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun decodeAppendWithTag(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
