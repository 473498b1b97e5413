/*
 * Configures a card section by trimming its cards, then choosing the layout type and subtitle from
 * what remains.
 */
package app.feed.cpu

import app.news.card.NewsCard

class SectionConfig {
    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_LIST = 3
        const val TYPE_GRID = 2

        // 最多显示8项
        const val MAX_ITEMS = 8
    }

    var items: List<NewsCard>? = null

    var title: String = ""
    var subtitle:String = ""

    var type: Int = TYPE_SINGLE


    fun setItemsAndType(items: List<NewsCard>?) {
        // Keeps at most MAX_ITEMS cards: a list of 10 becomes a subList view of its first 8, which
        // still reflects the source list.
        var validItems = if ((items?.size ?: 0) > MAX_ITEMS) items?.subList(0, MAX_ITEMS) else items
        // Null or empty input selects TYPE_GRID and anything else TYPE_LIST, so TYPE_SINGLE
        // survives only as the initial value.
        type = if (validItems.isNullOrEmpty()) TYPE_GRID else TYPE_LIST
        this.items = validItems
        updateSubtitle()
    }

    fun updateSubtitle() {
        // Uses the first card's hotWord, or empty text when there are no cards or that word is
        // null.
        subtitle = items?.getOrNull(0)?.hotWord ?: ""
    }

}
