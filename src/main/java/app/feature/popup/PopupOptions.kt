/*
 * Mutable popup settings whose defaults give an empty, non-dismissible popup with an action that
 * does nothing.
 */
package app.feature.popup

data class PopupOptions(
    var priority: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var dismissible: Boolean = false,
    var message: String = "",
    var onAction: () -> Unit = {} // 回调函数
)
