package app.ui.recycler.adapter.base

import androidx.recyclerview.widget.RecyclerView

/** The list adapter whose load-more row LoadMoreHelper drives: its data after its header rows, and the list it is attached to. */
abstract class QuickAdapter<T, VH : RecyclerView.ViewHolder>(@JvmField val data: MutableList<T> = ArrayList()) :
    RecyclerView.Adapter<VH>() {

    var recyclerView: RecyclerView? = null
        private set

    open val headerLayoutCount: Int
        get() = 0

    open val footerLayoutCount: Int
        get() = 0

    fun isEmpty(): Boolean = data.isEmpty()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
