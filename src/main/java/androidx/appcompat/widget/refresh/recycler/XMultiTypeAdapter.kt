package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/** The pull-to-refresh list's adapter: multitype's adapter over a list that a refresh replaces and a next page extends. */
class XMultiTypeAdapter : MultiTypeAdapter() {

    val realList: MutableList<Any> = ArrayList()

    fun setList(list: List<Any>) {
        realList.clear()
        realList.addAll(list)
        items = realList
        notifyDataSetChanged()
    }

    fun addList(list: List<Any>) {
        val start = realList.size
        realList.addAll(list)
        items = realList
        notifyItemRangeInserted(start, list.size)
    }
}
