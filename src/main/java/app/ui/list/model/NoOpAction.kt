package app.ui.list.model

/** [ListItemModel] 默认的空点击回调 */
internal val NoOpAction: () -> Unit = {}
