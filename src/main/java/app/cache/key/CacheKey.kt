/*
 * Provides a cache key whose equality and hash depend only on name, value and extra, so tag never
 * affects lookups; change those three only while the key is outside hash-based collections.
 */
package app.cache.key

import app.crypto.strings.decryptBase64
import com.m.codec.StringDecoder

data class CacheKey (var name: String = "", var value: String = "", var extra: String = "") {
    var tag: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes with multiplier 31, so hashes 1, 2, 3 give (1*31+2)*31+3 = 1026.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        // Wraps the three fields in decoded separators.
        return StringBuilder(StringDecoder.decodeString(byteArrayOf(), 193))
            .append(name).append(decryptBase64(byteArrayOf(), 124))
            .append(value).append(StringDecoder.decodeString(byteArrayOf(), 74))
            .append(extra).append(')')
            .toString()
    }
}
