/*
 * Identifies a search by its query text plus optional sort and filter values. It also carries an
 * attached handle that takes no part in identity.
 */
package app.feed.cpu

import app.common.text.builder.BuilderUtils
import app.ad.banner.container.AdHandle as ResourceHandle
import app.ad.banner.render.AdRender
import com.m.codec.StringDecoder

data class SearchQuery(
    val query: String,

    val sort: AdRender? = null,

    val filter: AdRender? = null
) {

    /**
     * Declared outside the constructor, so the generated copy() and componentN ignore it. A copy
     * starts with extra set to null.
     */
    var extra: ResourceHandle? = null

    /**
     * Compares only query, sort and filter, which matches hashCode. Two queries differing only in
     * extra therefore count as equal map or set keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchQuery) return false
        return query == other.query &&
                sort == other.sort &&
                filter == other.filter
    }

    /**
     * Combines the fields with the usual multiplier of 31, and a null sort or filter adds 0.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 236)).append(query)
            .append(StringDecoder.decodeString(byteArrayOf(), 147)).append(sort)
            .append(StringDecoder.decodeString(byteArrayOf(), 157)).append(filter)
        return BuilderUtils.buildWithSuffix(byteArrayOf(), 36, builder)
    }
}
