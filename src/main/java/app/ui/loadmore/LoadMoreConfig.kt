package app.ui.loadmore

import app.ui.recycler.adapter.base.model.LoadMoreView

/** The load-more row view that a new LoadMoreHelper starts with. */
object LoadMoreConfig {
    @JvmStatic
    var defaultLoadMoreView: LoadMoreView = LoadMoreView()
}
