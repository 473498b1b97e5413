/*
 * decrypt calls NativeStringDecoder.decodeString, while decryptBase64 forwards to the
 * package-level decryptBase64 function.
 */
package app.crypto.strings

import com.m.codec.NativeStringDecoder

object StringDecryptor {
    fun decrypt(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
    fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
}
