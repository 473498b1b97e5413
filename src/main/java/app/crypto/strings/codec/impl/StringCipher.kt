/*
 * decode and decrypt both return NativeStringDecoder.decodeString(bytes, seed), so they give the
 * same result; decryptBase64 instead forwards to the package-level decryptBase64 in
 * app.crypto.strings.
 */
package app.crypto.strings.codec.impl

import com.m.codec.NativeStringDecoder

object StringCipher {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
    fun decrypt(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
    fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
}
