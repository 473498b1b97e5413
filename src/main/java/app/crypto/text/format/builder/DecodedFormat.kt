package app.crypto.text.format.builder

import com.m.codec.NativeStringDecoder

// Joins hidden text pieces (decoded by NativeStringDecoder) with values in a builder.

fun appendDecoded(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

fun decodeFormatted(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
