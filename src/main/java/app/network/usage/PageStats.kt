/*
 * Mutable holder for a page's count, size, offset and KeyPair items.
 */
package app.network.usage

data class PageStats(
        var count: Int,
        var size: Long,
        var offset: Long,
        var items: List<KeyPair>
)
