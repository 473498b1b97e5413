/*
 * Keeps load-more state for a QuickAdapter: whether the load-more row is enabled, its status, its
 * view and its index. startLoading marks the status Loading, redraws the row at
 * loadMoreViewPosition and clears isLoadMoreToLoading in a runnable posted to the RecyclerView.
 * checkCanLoadMore disables the row, then after 50 ms re-enables it if the list does not fit
 * completely on screen.
 */
package app.ui.loadmore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.recycler.adapter.base.QuickAdapter
import app.ui.recycler.adapter.base.model.LoadMoreStatus
import app.ui.recycler.adapter.base.model.LoadMoreView

class LoadMoreHelper(@JvmField val baseQuickAdapter: QuickAdapter<*, *>) {
    /**
     * control add LoadMoreView
     */
    @JvmField
    var isLoadMoreEnabled = true
    /**
     * check if disable LoadMoreView when it not full screen，default is true
     */
    @JvmField
    var isAutoLoadMoreToLoad = true
    /**
     * current load more status
     */
    @JvmField
    var loadMoreStatus = LoadMoreStatus.Complete

    @JvmField
    var loadMoreView: LoadMoreView = LoadMoreConfig.defaultLoadMoreView

    /**
     * default is true.
     */
    @JvmField
    var isLoadMoreToLoading = true

    @JvmField
    var preLoadNumber = 1

    /**
     * If start loading
     */
    fun startLoading() {
        // Calls made while already Loading return early, so the row is not redrawn again.
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        loadMoreStatus = LoadMoreStatus.Loading
        // If recyclerView is null nothing is posted and the flag keeps its value.
        baseQuickAdapter.recyclerView?.post { isLoadMoreToLoading = false }
    }

    val loadMoreViewPosition: Int
        get() {
            // Gives -1 for an empty adapter, otherwise the index after headers, data and footers,
            // e.g. 1 header, 10 items and 0 footers give 11.
            if (baseQuickAdapter.isEmpty()) return -1
            return baseQuickAdapter.headerLayoutCount + baseQuickAdapter.data.size + baseQuickAdapter.footerLayoutCount
        }

    /**
     * check current view is full
     */
    fun checkCanLoadMore() {
        if (isAutoLoadMoreToLoad) {
            return
        }
        isLoadMoreEnabled = false
        // With no RecyclerView or layout manager the row stays disabled.
        val recyclerView = baseQuickAdapter.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            recyclerView.postDelayed({
                // Example: 20 items with the last fully visible at 19 and the first at 0 all fit,
                // so the row stays disabled; a last position of 12 enables it.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 != baseQuickAdapter.itemCount
                    || layoutManager.findFirstCompletelyVisibleItemPosition() != 0
                ) {
                    isLoadMoreEnabled = true
                }
            }, 50)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            recyclerView.postDelayed({
                // Each slot receives one span's last completely visible position.
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastCompletelyVisibleItemPositions(into)
                // largest of the last completely visible positions, -1 when there are none
                var biggest = -1
                if (into.isNotEmpty()) {
                    for (num in into) {
                        if (num > biggest) {
                            biggest = num
                        }
                    }
                }
                // Example: spans reporting 8 and 9 give pos 10, so with itemCount 10 the row stays
                // disabled.
                val pos = biggest + 1
                if (pos != baseQuickAdapter.itemCount) {
                    isLoadMoreEnabled = true
                }
            }, 50)
        }
    }
}
