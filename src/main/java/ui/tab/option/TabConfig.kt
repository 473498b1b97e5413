package ui.tab.option

/**
 * A row of the about page (`app.net.client.TipFragment`, shown by `app.settings.item.ItemProvider`):
 * its icon ([index], a drawable id; 0 for none), title, subtitle, tag and arrow ([selected]), and the
 * action that a tap runs ([navigator], kept as [data]).
 */
class TabConfig(
    val index: Int,
    val title: String,
    val subtitle: String,
    val selected: Boolean,
    val tag: String = "",
    val navigator: Any? = null
) {
    val data: Any? = navigator
}
