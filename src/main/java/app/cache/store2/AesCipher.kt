/*
 * Encrypts and decrypts text with a javax.crypto cipher, keyed by a string padded to at least 16
 * characters and an IV taken from a string's bytes. encryptString turns the text into bytes, and
 * encryptBytes ciphers them and returns Base64. decryptString decodes the Base64, and decryptBytes
 * ciphers the bytes back and reads them as text in the same charset.
 */
package app.cache.store2

import android.util.Base64
import app.crypto.strings.StringDecryptor
import app.text.BuilderUtils
import com.m.codec.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    val CIPHER_TRANSFORMATION = StringDecoder.decode(byteArrayOf(), 103)
    private val keyAlgorithm = StringDecryptor.decrypt(byteArrayOf(), 124)
    private val loadMode = StringDecryptor.decrypt(byteArrayOf(), 108)
    private val longBuffer = StringDecryptor.decrypt(byteArrayOf(), 218)
    private val CHARSET = Charset.forName(StringDecoder.decode(byteArrayOf(), 16))

    /**
     * Minimum key length in characters. padTo extends shorter keys to this length, and longer keys
     * pass through unchanged, so the key bytes can exceed this size.
     */
    private const val KEY_SIZE = 16

    // Appends the pad string until the text reaches the target length.
    private fun padTo(text: String, targetLength: Int, pad: String): String {
        val length = text.length
        if (length >= targetLength) return text
        val sb = BuilderUtils.newBuilder(text)
        var i = 0
        // One pad is appended per missing character. For "abc" and a target of 16, the pad is
        // appended 13 times, and a pad longer than one character makes the result longer than the
        // target.
        val remaining = targetLength - length
        while (i < remaining) { sb.append(pad); i++ }
        return sb.toString()
    }

    private fun buildKey(key: String): SecretKeySpec =
        SecretKeySpec(
            padTo(key, KEY_SIZE, StringDecoder.decode(byteArrayOf(), 9)).toByteArray(CHARSET),
            StringDecoder.decode(byteArrayOf(), 207)
        )

    private fun encodeBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decodeBase64(text: String): ByteArray =
        Base64.decode(text, Base64.NO_WRAP)

    // On failure the exception is thrown on: the input bytes never leave as if encrypted.
    fun encryptBytes(bytes: ByteArray, key: String, iv: String): String {
        val result = try {
            val secretKey = buildKey(key)
            val cipher = Cipher.getInstance(StringDecryptor.decrypt(byteArrayOf(), 97))
            // The IV bytes come from the iv string in CHARSET. If their count does not fit the
            // transformation, init throws and the catch rethrows the exception.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(CHARSET)))
            cipher.doFinal(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        // NO_WRAP keeps the Base64 output on one line, with no line breaks.
        return encodeBase64(result)
    }

    // On failure the input bytes are used unchanged.
    fun decryptBytes(bytes: ByteArray, key: String, iv: String): String {
        val result = try {
            val secretKey = buildKey(key)
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 230))
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(CHARSET)))
            cipher.doFinal(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            bytes
        }
        // The bytes are read as text in CHARSET, the same charset encryptString uses to turn text
        // into bytes.
        return String(result, CHARSET)
    }

    fun encryptString(text: String, key: String, iv: String): String =
        encryptBytes(text.toByteArray(CHARSET), key, iv)

    fun decryptString(text: String, key: String, iv: String): String =
        decryptBytes(decodeBase64(text), key, iv)
}
