/*
 * All four methods have the same body. Each appends the decoded piece and then value ("null" when
 * null) to the given builder, then returns the builder's full content; the builder keeps that text
 * for later calls.
 */
package app.util.format.text

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object TextBuilder {
    /**
     * The builder is changed in place, so if it is reused, the next result also holds this call's
     * text.
     */
    fun appendForegroundLog(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    fun build(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    fun buildRefreshLog(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    fun buildRefreshOnceLog(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
