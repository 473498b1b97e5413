/*
 * Mutable record for one download row: name, description, size, progress, icon.
 */
package app.ui.list.model

data class DownloadItemModel(
	var name: String = "",
	var description: String = "",
	var size: Int = 0,
	var progress: Int = 0,
	val iconRes: Int = 0
)
