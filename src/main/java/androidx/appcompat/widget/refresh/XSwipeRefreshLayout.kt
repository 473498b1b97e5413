package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh with load more: when its list is scrolled to the end, the load listener asks for the next page until the state is NO_MORE. */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    private var loadState = LoadState.NORMAL
    private var onLoad: (() -> Unit)? = null

    fun setOnLoadListener(listener: () -> Unit) {
        onLoad = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            (getChildAt(i) as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
    }

    /** Asks for the next page unless one is loading, there is none, or a refresh runs. */
    fun loadMore() {
        if (loadState == LoadState.NORMAL && !isRefreshing) {
            loadState = LoadState.LOADING
            onLoad?.invoke()
        }
    }
}
