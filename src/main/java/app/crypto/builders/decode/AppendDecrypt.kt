package app.crypto.builders.decode

import com.m.codec.NativeStringDecoder

fun appendDecrypted(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Boolean): String = builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
