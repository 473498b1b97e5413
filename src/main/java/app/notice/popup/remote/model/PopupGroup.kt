package app.notice.popup.remote.model

/** The remote popup config's group: its items, each a key with its type and value. */
class PopupGroup(private val items: List<Item>?) {
    class Item(val key: String?, val type: String?, val value: String?)

    fun getItems(): List<Item>? = items
}
