package app.crypto.strings.core.cipher

import com.m.codec.NativeStringDecoder

object StringDecryptor {
    fun decrypt(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
