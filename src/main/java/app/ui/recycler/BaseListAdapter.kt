package app.ui.recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var context: Context
        private set
    var items: MutableList<Any?>? = null
        private set
    var inflater: LayoutInflater

    val isEmpty: Boolean
        get() = itemCount == 0

    constructor(context: Context, items: MutableList<Any?>?) {
        this.context = context
        this.items = items
        this.inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    fun getItem(index: Int): Any? {
        return if (items != null && index >= 0 && index < items!!.size) {
            items!![index]
        } else null

    }

    open fun setItems(items: MutableList<Any?>?) {
        // if the same update data set
        if (this.items != items) {

            if (this.items != null) {
                this.items!!.clear()
            }
            this.items = null
            this.items = items
        }
        this.notifyDataSetChanged()
    }

    open fun addAll(items: List<Any?>) {

        if (this.items != null) {
            val size = this.items!!.size
            this.items!!.addAll(items)
            this.notifyItemRangeInserted(size, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    fun insertItems(position: Int, items: List<Any?>) {

        if (this.items != null) {
            val size = this.items!!.size
            this.items!!.addAll(position, items)
            this.notifyItemRangeInserted(position, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    /** Inserts at [position]; a position past the end appends instead. */
    open fun insertItemsClamped(position: Int, items: List<Any?>) {

        var position = position
        if (this.items != null) {
            val size = this.items!!.size
            if (position >= size) {
                position = size
                this.items!!.addAll(items)
            } else {
                this.items!!.addAll(position, items)
            }
            this.notifyItemRangeInserted(position, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    open fun addItem(item: Any?) {

        if (this.items != null) {
            this.items!!.add(item)
            this.notifyItemInserted(this.items!!.size - 1)
        }
    }

    open fun insertItem(position: Int, item: Any?) {
        if (this.items != null) {
            this.items!!.add(position, item)
        }
        this.notifyItemInserted(position)
    }

    open fun removeItemAt(index: Int): Any? {

        var item: Any? = null
        if (this.items != null && index >= 0 && index < this.items!!.size) {
            item = this.items!![index]
            this.items!!.removeAt(index)
            this.notifyItemRemoved(index)
        }
        return item
    }

    open fun removeItem(item: Any?): Any? {

        if (this.items != null) {
            val index: Int = this.items!!.indexOf(item)
            if (index >= 0) {
                this.items!!.removeAt(index)
                this.notifyItemRemoved(index)
            }
        }
        return item
    }

    open fun clear() {
        if (this.items != null) {
            this.items!!.clear()
        }
        this.notifyDataSetChanged()
    }
}
