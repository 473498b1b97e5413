/*
 * Decodes a piece of text with NativeStringDecoder and appends it, then an optional value, to the
 * caller's builder. It returns the builder's whole contents, so text already in the builder stays
 * in front, and a null value is appended as "null".
 */
package app.crypto.strings

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object MessageFormatter {
    fun build(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun buildWithSuffix(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    fun buildWithText(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
