/*
 * Encrypts and decrypts bytes with a javax.crypto Cipher. The key and the IV both come from caller
 * strings that are cut or padded to 16 characters and then encoded with the object's charset.
 * Encrypted output leaves as Base64 text without line breaks, and decryptString first decodes such
 * text back to bytes. The transformation, charset and padding strings are resolved once, when the
 * object initializes.
 */
package app.crypto.cipher

import android.util.Base64
import app.util.BuilderUtils
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private const val BLOCK_SIZE = 16
    private val charset: Charset = charset(NativeStringDecoder.decodeString(byteArrayOf(), 194))
    @JvmField
    val paddingString = decryptBase64(byteArrayOf(), 111)
    private val algorithmName: String = NativeStringDecoder.decodeString(byteArrayOf(), 139)
    private val cipherType: String = decryptBase64(byteArrayOf(), 95)
    private val keyGenType: String = NativeStringDecoder.decodeString(byteArrayOf(), 156)
    /**
     * The only shown callers pass truncateKey output, which is already 16 characters, so
     * paddingRight adds nothing and the key bytes are those 16 characters in the charset.
     */
    private fun buildKey(key: String): SecretKeySpec {
        var key = key
        key = paddingRight(key, BLOCK_SIZE, decryptBase64(byteArrayOf(), 116))
        return SecretKeySpec(key.toByteArray(charset), NativeStringDecoder.decodeString(byteArrayOf(), 216))
    }

    // Cuts or pads the value to exactly one block length
    private fun truncateKey(data: String): String {
        var str = data
        if (str.length > BLOCK_SIZE) {
            str = str.substring(0, BLOCK_SIZE)
        } else if (str.length < BLOCK_SIZE) {
            val sb = StringBuilder(str)
            // For example, a 3-character value has pieces appended until it reaches length 16,
            // while a 20-character value is cut to its first 16 characters above.
            while (sb.length != BLOCK_SIZE) {
                sb.append(decryptBase64(byteArrayOf(), 242))
            }
            str = sb.toString()
        }
        return str
    }

    private fun encodeBase64(data: ByteArray?): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun paddingRight(input: String, length: Int, padStr: String): String {
        var input = input
        if (input.length < length) {
            val sb: StringBuilder = BuilderUtils.TextBuilder.newStringBuilder(input)
            // For example, an input of length 10 with a target of 16 gets six appends of padStr.
            // Inputs of the target length or longer are returned unchanged and are never cut.
            val paddingTimes = length - input.length
            for (i in 0 until paddingTimes) {
                sb.append(padStr)
            }
            input = sb.toString()
        }
        return input
    }

    private fun decodeBase64(encrypt: String): ByteArray {
        return Base64.decode(encrypt, Base64.NO_WRAP)
    }

    // On failure the exception is thrown on: the input bytes never leave as if encrypted
    fun encrypt(data: ByteArray, key: String, offset: String): String {
        var result = data
        try {
            val keySpec = buildKey(truncateKey(key))
            val cipher = Cipher.getInstance(decryptBase64(byteArrayOf(), 177))
            // The IV is derived exactly like the key, so the same offset string always gives the
            // same IV.
            val ivParameterSpec = IvParameterSpec(truncateKey(offset).toByteArray(charset))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return encodeBase64(result)
    }

    // On failure the input bytes are returned as text unchanged
    fun decrypt(data: ByteArray, key: String, offset: String): String {
        var result = data
        try {
            val keySpec = buildKey(truncateKey(key))
            val cipher = Cipher.getInstance(decryptBase64(byteArrayOf(), 12))
            val ivParameterSpec = IvParameterSpec(truncateKey(offset).toByteArray(charset))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(result, charset)
    }

    fun encryptString(data: String, key: String, offset: String): String {
        return encrypt(data.toByteArray(charset), key, offset)
    }

    fun decryptString(data: String, key: String, offset: String): String {
        // Base64.decode runs before decrypt's try block, so malformed Base64 text throws instead
        // of falling back to the input.
        return decrypt(decodeBase64(data), key, offset)
    }
}
