/*
 * ListAdapter base that also keeps a LayoutInflater made from the given context for subclasses,
 * while list diffing follows the supplied callback or config.
 */
package app.ui.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class InflaterListAdapter<T,VH: RecyclerView.ViewHolder> : ListAdapter<T,VH> {

    var inflater : LayoutInflater

    constructor(context: Context) : this(context,ItemDiffCallback<T>()) {
    }

    constructor(context: Context, config : AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, callback: DiffUtil.ItemCallback<T>) : super(callback) {
        inflater = LayoutInflater.from(context)
    }

    val isListEmpty: Boolean
        get() {
            return itemCount == 0
        }

    /**
     * Default callback for the context-only constructor: equality decides both identity and
     * contents, so an item whose equals result changes shows up as a removal plus an insertion
     * rather than an update.
     */
    class ItemDiffCallback<T> : DiffUtil.ItemCallback<T>() {

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) : Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }
    }

}
