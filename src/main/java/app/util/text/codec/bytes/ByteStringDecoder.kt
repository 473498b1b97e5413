/*
 * Both methods pass bytes and seed unchanged to the native decoder and return its string.
 */
package app.util.text.codec.bytes

import com.m.codec.NativeStringDecoder

object ByteStringDecoder {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
    fun decodeBytes(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
