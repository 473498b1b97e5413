/*
 * Translates DiffUtil update callbacks into RecyclerAdapter notifications, shifting every position
 * by the adapter's header count so list indices land on rows after the headers.
 */
package app.list.diff

import androidx.recyclerview.widget.ListUpdateCallback
import app.list.recycler.base.adapter.RecyclerAdapter

class AdapterListUpdateCallback(val adapter: RecyclerAdapter<*, *>) :
    ListUpdateCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Example: with two headers, list position 0 becomes adapter position 2, and the same
        // offset applies in every callback here.
        adapter.notifyItemRangeChanged(adapter.getHeaderCount() + position, count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(adapter.getHeaderCount() + position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(
            adapter.getHeaderCount() + fromPosition,
            adapter.getHeaderCount() + toPosition
        )
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.prepareRemoval()
        adapter.notifyItemRangeRemoved(adapter.getHeaderCount() + position, count)
    }
}
