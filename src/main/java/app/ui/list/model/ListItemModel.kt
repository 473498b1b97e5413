/*
 * Holds one list row's text, highlight flag, click action and position, defaulting to empty.
 */
package app.ui.list.model

data class ListItemModel(
	var title: String = "",
	var subtitle: String = "",
	var detail: String = "",
	val highlighted: Boolean = false,
	val onClick: () -> Unit = NoOpAction,
	/** 图文列表中的图标资源 ID */
	val position: Int = 0,
)
