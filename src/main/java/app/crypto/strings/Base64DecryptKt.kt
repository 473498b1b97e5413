/*
 * Decodes Base64 bytes into raw bytes with a table-driven state machine, then passes those bytes
 * and the integer key to NativeStringDecoder.decodeString, which produces the returned String.
 * decodeString makes the same native call but skips the Base64 step. The object exposes the Base64
 * path under several static names. Malformed input ends in IllegalArgumentException.
 */
package app.crypto.strings

import app.crypto.strings.tables.DecodeTable
import com.m.codec.NativeStringDecoder

fun decryptBase64(src: ByteArray, key: Int): String {
    // Four characters yield at most three bytes, so 8 input bytes give a capacity of 6; skipped
    // characters and padding can make the output shorter, which is trimmed at the end.
    val capacity = src.size * 3 / 4
    var decoded = ByteArray(capacity)
    val table = DecodeTable.table
    val length = src.size + 0
    var pos = 0
    var state = 0
    var acc = 0
    var op = 0
    var ok = true
    // Base64 state machine: -1 in the table marks a skipped character, -2 marks padding.
    decode@ while (pos < length) {
        if (state == 0) {
            // Fast path for whole groups of four valid characters.
            while (pos + 4 <= length) {
                // A negative table entry stays negative after any of these shifts and keeps acc
                // negative after the OR, so one skipped or padding character sends the rest to the
                // per-character path.
                acc = (table[src[pos].toInt() and 0xff] shl 18) or
                    (table[src[pos + 1].toInt() and 0xff] shl 12) or
                    (table[src[pos + 2].toInt() and 0xff] shl 6) or
                    table[src[pos + 3].toInt() and 0xff]
                if (acc < 0) break
                // Low byte first writes the 24 bits in big-endian order, with the first
                // character's bits in decoded[op].
                decoded[op + 2] = acc.toByte()
                decoded[op + 1] = (acc shr 8).toByte()
                decoded[op] = (acc shr 16).toByte()
                op += 3
                pos += 4
            }
            if (pos >= length) break@decode
        }
        // state counts the sextets held in acc (0 to 3); states 4 and 5 mean padding has been
        // seen.
        val b = table[src[pos++].toInt() and 0xff]
        when (state) {
            0 -> if (b >= 0) {
                state++
                acc = b
            } else if (b != -1) {
                ok = false
                break@decode
            }
            1 -> if (b >= 0) {
                state++
                acc = (acc shl 6) or b
            } else if (b != -1) {
                ok = false
                break@decode
            }
            2 -> if (b >= 0) {
                state++
                acc = (acc shl 6) or b
            } else if (b == -2) {
                // Two sextets hold 12 bits, and shr 4 drops the 4 spare bits to leave one byte.
                decoded[op] = (acc shr 4).toByte()
                state = 4
                op++
            } else if (b != -1) {
                ok = false
                break@decode
            }
            3 -> if (b >= 0) {
                acc = (acc shl 6) or b
                decoded[op + 2] = acc.toByte()
                decoded[op + 1] = (acc shr 8).toByte()
                decoded[op] = (acc shr 16).toByte()
                op += 3
                state = 0
            } else if (b == -2) {
                // Three sextets hold 18 bits, and shr 2 leaves two bytes.
                decoded[op + 1] = (acc shr 2).toByte()
                decoded[op] = (acc shr 10).toByte()
                op += 2
                state = 5
            } else if (b != -1) {
                ok = false
                break@decode
            }
            // After one byte of padded output a second padding character is required; state 5 then
            // accepts only skipped characters.
            4 -> if (b == -2) {
                state++
            } else if (b != -1) {
                ok = false
                break@decode
            }
            5 -> if (b != -1) {
                ok = false
                break@decode
            }
        }
    }

    if (ok) {
        // Flush a trailing partial group.
        when (state) {
            // A lone sextet cannot form a byte, and state 4 means the second padding character
            // never came; unpadded tails in states 2 and 3 are accepted.
            1, 4 -> ok = false
            2 -> {
                decoded[op] = (acc shr 4).toByte()
                op++
            }
            3 -> {
                decoded[op++] = (acc shr 10).toByte()
                decoded[op++] = (acc shr 2).toByte()
            }
        }
    }
    if (!ok) {
        throw IllegalArgumentException("")
    }
    // Trims the buffer to the op bytes actually written.
    if (op != capacity) {
        val byteArray = ByteArray(op)
        System.arraycopy(decoded, 0, byteArray, 0, op)
        decoded = byteArray
    }
    return NativeStringDecoder.decodeString(decoded, key)
}

fun decodeString(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)

/** Java and Kotlin callers name the decoder through the class Base64DecryptKt under these names. */
object Base64DecryptKt {
    @JvmStatic fun decryptBase64(src: ByteArray, key: Int): String = app.crypto.strings.decryptBase64(src, key)
    @JvmStatic fun decrypt(src: ByteArray, key: Int): String = app.crypto.strings.decryptBase64(src, key)
    @JvmStatic fun decode(src: ByteArray, key: Int): String = app.crypto.strings.decryptBase64(src, key)
    @JvmStatic fun decryptBASE64(src: ByteArray, key: Int): String = app.crypto.strings.decryptBase64(src, key)
    @JvmStatic fun getDecryptString(src: ByteArray, key: Int): String = app.crypto.strings.decryptBase64(src, key)
}
