package app.codec.text.builder

import com.m.codec.NativeStringDecoder

// Joins hidden text pieces (decoded by NativeStringDecoder) with values in a builder.

fun appendDecoded(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()
