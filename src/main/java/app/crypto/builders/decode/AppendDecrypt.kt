@file:JvmName("AppendDecryptKt")

package app.crypto.builders.decode

import com.m.codec.NativeStringDecoder

// Joins hidden text pieces (decoded by NativeStringDecoder) with values in a builder.

fun appendDecrypted(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
    builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
