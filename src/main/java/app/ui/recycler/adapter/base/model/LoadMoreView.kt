package app.ui.recycler.adapter.base.model

/** The view of a list's load-more row. */
open class LoadMoreView
