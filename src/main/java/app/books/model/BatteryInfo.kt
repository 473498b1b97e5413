/*
 * Holds a record of ten text fields and three ints, with value equality; the ints default to
 * retryCount 2, limit 100 and priority 1. equals compares every field in declaration order, and
 * hashCode folds the same thirteen fields with the factor 31. toString joins decoded label pieces
 * with each field's value.
 */
package app.books.model

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

class BatteryInfo(
    var title: String = "",
    var summary: String = "",
    var author: String = "",
    var owner: String = "",
    var region: String = "",
    var category: String = "",
    var tier: String = "",
    var label: String = "",
    var note: String = "",
    var tag: String = "",
    var retryCount: Int = 2,
    var limit: Int = 100,
    var priority: Int = 1
) {
    /**
     * Two instances are equal only when all thirteen fields match. Because the fields are var,
     * changing one after the object is used as a hash set entry or map key makes later lookups
     * miss it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatteryInfo) return false

        if (title != other.title) return false
        if (summary != other.summary) return false
        if (author != other.author) return false
        if (owner != other.owner) return false
        if (region != other.region) return false
        if (category != other.category) return false
        if (tier != other.tier) return false
        if (label != other.label) return false
        if (note != other.note) return false
        if (tag != other.tag) return false
        if (retryCount != other.retryCount) return false
        if (limit != other.limit) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Starts from title's hash, then for each later field multiplies by 31 and adds that field's
     * hash. For example, ints 2, 100 and 1 add 2, then 100, then 1 at the last three steps. Int
     * overflow wraps, which a hash allows.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + retryCount
        result = 31 * result + limit
        result = 31 * result + priority
        return result
    }

    /**
     * Each label comes from NativeStringDecoder.decode or decryptBase64, with an empty byte array
     * and its own seed, and the text ends with ")".
     */
    override fun toString(): String {
        return (NativeStringDecoder.decode(byteArrayOf(), 219) + title + NativeStringDecoder.decode(byteArrayOf(), 174) + summary + NativeStringDecoder.decode(
            byteArrayOf(),
            137
        ) + author + NativeStringDecoder.decode(byteArrayOf(), 198) + owner + decryptBase64(
            byteArrayOf(),
            218
        ) + region + decryptBase64(byteArrayOf(), 227) + category + decryptBase64(
            byteArrayOf(),
            62
        ) + tier + NativeStringDecoder.decode(byteArrayOf(), 90) + label + NativeStringDecoder.decode(
            byteArrayOf(),
            141
        ) + note + NativeStringDecoder.decode(byteArrayOf(), 82) + tag + decryptBase64(
            byteArrayOf(),
            165
        ) + retryCount + decryptBase64(byteArrayOf(), 153) + limit + NativeStringDecoder.decode(
            byteArrayOf(),
            180
        ) + priority + ")")
    }
}
