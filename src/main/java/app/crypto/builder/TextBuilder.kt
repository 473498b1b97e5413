/*
 * Decodes a byte array with its seed through NativeStringDecoder, appends the text to the caller's
 * builder and returns the builder's full text. Two of the three helpers then append a value, and
 * those two have the same body.
 */
package app.crypto.builder

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object TextBuilder {
    fun appendDecodedAndBuild(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun appendDecodedAndValue(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    fun appendDecodedValueAndBuild(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
