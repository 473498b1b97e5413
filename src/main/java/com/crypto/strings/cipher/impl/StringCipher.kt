package com.crypto.strings.cipher.impl

import com.m.codec.NativeStringDecoder

object StringCipher {
    fun decrypt(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
