/*
 * Passes the bytes and seed unchanged to the native decoder and returns its string.
 */
package app.util.codec.text.strings

import com.m.codec.NativeStringDecoder

object EncodedText {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
