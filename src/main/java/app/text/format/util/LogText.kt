/*
 * Each method appends the string NativeStringDecoder.decodeString gives for bytes and seed to the
 * caller's builder, and appendDecodedWith then adds the value. Each returns all the builder holds.
 * appendDecoded and appendDecodedEnd share one body.
 */
package app.text.format.util

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object LogText {
    fun appendDecoded(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun appendDecodedEnd(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun appendDecodedWith(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
