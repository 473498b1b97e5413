/*
 * Base RecyclerView adapter that keeps its rows in a nullable mutable list and pairs each change
 * to that list with the matching notify call, so item animations line up with the data. Subclasses
 * supply the view holders and reach rows through getItem and the inflater built from the
 * constructor's context. The constructor and addAll take copies of the lists they receive, while
 * setItems adopts the caller's list itself, so later edits through this adapter change that list.
 * A null list reads as empty. The remove methods and addItem then leave it untouched, while addAll
 * and the list-insert methods start a fresh copy.
 */
package app.ui.recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T> :
    RecyclerView.Adapter<VH> {

    var context: Context
        private set
    var items: MutableList<T>? = null
        private set
    var inflater: LayoutInflater

    val isEmpty: Boolean
        get() = itemCount == 0

    constructor(context: Context, items: List<T>?) {
        this.context = context
        this.items = items?.toMutableList()
        this.inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * A bounds-checked read that returns null for a null list or for a negative or too-large
     * index, instead of throwing.
     */
    fun getItem(index: Int): T? {
        return if (items != null && index >= 0 && index < items!!.size) {
            items!![index]
        } else null

    }

    open fun setItems(items: MutableList<T>?) {
        // if the same update data set
        if (this.items != items) {

            // The old list is emptied before it is dropped, so a list handed to an earlier
            // setItems call is also emptied for any caller still holding it.
            if (this.items != null) {
                this.items!!.clear()
            }
            this.items = null
            this.items = items
        }
        // This runs even when the list was kept, so re-sending an equal list just redraws every
        // row.
        this.notifyDataSetChanged()
    }

    open fun addAll(items: List<T>) {

        if (this.items != null) {
            val size = this.items!!.size
            this.items!!.addAll(items)
            // The range starts at the old size. With 4 rows and 2 new ones, rows 4 and 5 are
            // reported as inserted.
            this.notifyItemRangeInserted(size, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    fun insertItems(position: Int, items: List<T>) {

        if (this.items != null) {
            val size = this.items!!.size
            // The position must lie in 0..size, because List.addAll with an index throws
            // otherwise. insertItemsClamped handles positions past the end.
            this.items!!.addAll(position, items)
            this.notifyItemRangeInserted(position, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    /** Inserts at [position]; a position past the end appends instead. */
    open fun insertItemsClamped(position: Int, items: List<T>) {

        var position = position
        if (this.items != null) {
            val size = this.items!!.size
            // With 3 rows, position 7 becomes 3, so the items are appended and rows 3 onward are
            // reported.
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

    open fun addItem(item: T) {

        if (this.items != null) {
            this.items!!.add(item)
            // After the add, the new row sits at the last index, which is size minus one.
            this.notifyItemInserted(this.items!!.size - 1)
        }
    }

    open fun insertItem(position: Int, item: T) {
        if (this.items != null) {
            this.items!!.add(position, item)
        }
        this.notifyItemInserted(position)
    }

    open fun removeItemAt(index: Int): T? {

        var item: T? = null
        if (this.items != null && index >= 0 && index < this.items!!.size) {
            item = this.items!![index]
            this.items!!.removeAt(index)
            this.notifyItemRemoved(index)
        }
        return item
    }

    /**
     * Only the first equal element is removed, and the argument is returned whether or not it was
     * found.
     */
    open fun removeItem(item: T): T {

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
        // This refreshes everything, since the removed range is not reported.
        this.notifyDataSetChanged()
    }
}
