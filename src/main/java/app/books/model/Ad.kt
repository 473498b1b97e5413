package app.books.model

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

/**
 * Holds five mutable strings, and equality, hashing and the text form each use all five of them.
 */
class Ad(var first: String, var second: String, var third: String, var fourth: String, var fifth: String) {
    /**
     * The no-argument constructor leaves the first four fields empty and fills fifth from a
     * decoded byte array.
     */
    constructor() : this("", "", "", "", decryptBase64(byteArrayOf(), 112))

    /**
     * Two instances are equal only when all five fields match as strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ad) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false

        return true
    }

    /**
     * Folds each field's hash in with multiplier 31, so equal instances hash alike; changing a
     * field after storing the object in a hash collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        result = 31 * result + fifth.hashCode()
        return result
    }

    override fun toString(): String {
        // Interleaves the five fields with decoded separator strings and ends with a closing
        // parenthesis.
        return (NativeStringDecoder.decode(byteArrayOf(), 162) + first + decryptBase64(byteArrayOf(), 7) + second + decryptBase64(
            byteArrayOf(),
            185
        ) + third + decryptBase64(byteArrayOf(), 195) + fourth + decryptBase64(
            byteArrayOf(),
            106
        ) + fifth + ")")
    }
}
