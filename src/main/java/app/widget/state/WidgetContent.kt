/*
 * Holds the widget's list state: applyItems caps the list at MAX_ITEMS, picks empty or list mode,
 * and takes the subtitle from the first item.
 */
package app.widget.state

import app.store.auth.Item

class WidgetContent {

    companion object {
        const val MODE_DEFAULT = 1
        const val MODE_EMPTY = 2
        const val MODE_LIST = 3

        const val MAX_ITEMS = 8
    }

    var items: List<Item>? = null
    var title: String = ""
    var subtitle: String = ""
    var mode: Int = MODE_DEFAULT

    fun applyItems(list: List<Item>?) {
        val safe = list?.size ?: 0
        // subList gives a view of the first eight items, so a list of 12 keeps indices 0 to 7.
        val trimmed = if (safe > MAX_ITEMS) list?.subList(0,
            MAX_ITEMS
        ) else list

        // A null or empty list sets MODE_EMPTY, and MODE_DEFAULT lasts only until the first
        // applyItems call.
        mode = if (trimmed.isNullOrEmpty()) MODE_EMPTY else MODE_LIST
        items = trimmed
        refreshSubtitle()
    }

    fun refreshSubtitle() {
        subtitle = items?.getOrNull(0)?.subtitle ?: ""
    }
}
