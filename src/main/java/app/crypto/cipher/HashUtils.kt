/*
 * Hashes UTF-8 text with a MessageDigest and renders the digest as lowercase hex. The three
 * hexDigest variants differ only in how the algorithm name is obtained. Each one returns an empty
 * string after printing the stack trace when the algorithm lookup or the digest fails.
 */
package app.crypto.cipher

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

import java.security.MessageDigest

import kotlin.text.Charsets

object HashUtils {
    fun hexDigest(s: String): String {
        return try {
            // The algorithm name comes from decodeString with key 163; an unknown name throws and
            // ends in the empty-string result.
            val instance: MessageDigest =
                MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 163))
            val bytes: ByteArray = s.toByteArray(Charsets.UTF_8)
            val bs = instance.digest(bytes)
            toHex(bs)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(bs: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (b in bs) {
            // Masking with 255 stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff".
            var hexString: String = Integer.toHexString(b.toInt() and 255)
            // Byte values below 16 give a single hex digit, so the string decoded with key 225 is
            // appended before that digit.
            if (hexString.length < 2) {
                stringBuilder.append(NativeStringDecoder.decodeString(byteArrayOf(), 225))
            }
            stringBuilder.append(hexString)
        }
        return stringBuilder.toString()
    }

    fun hexDigestV2(s: String): String {
        return try {
            val instance: MessageDigest =
                MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 193))
            val bytes: ByteArray = s.toByteArray(Charsets.UTF_8)
            val bs = instance.digest(bytes)
            toHex(bs)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hexDigestV3(s: String): String {
        return try {
            // Unlike the other two variants, this one takes its algorithm name from decryptBase64
            // rather than NativeStringDecoder.
            val instance: MessageDigest =
                MessageDigest.getInstance(decryptBase64(byteArrayOf(), 110))
            val bytes: ByteArray = s.toByteArray(Charsets.UTF_8)
            val bs = instance.digest(bytes)
            toHex(bs)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
