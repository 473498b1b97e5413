/*
 * Data entry holding a title, an icon id and an action that defaults to EmptyAction.
 */
package app.ui.model.item

data class NavItem(
    val title: String = "",
    val iconRes: Int = 0,
    val action: () -> Unit = EmptyAction
)
