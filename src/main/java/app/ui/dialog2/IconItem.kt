/*
 * Pairs a drawable resource ID with its label text, as MenuItemFactory builds them.
 */
package app.ui.dialog2

data class IconItem(
    val icon: Int,
    val text: String
)
