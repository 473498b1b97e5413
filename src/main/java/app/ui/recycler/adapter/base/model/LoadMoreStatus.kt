package app.ui.recycler.adapter.base.model

/** The state of a list's load-more row. */
enum class LoadMoreStatus {
    Complete, Loading
}
