/*
 * Base for RecyclerView list adapters that diff submitted lists in the background and keep a
 * LayoutInflater from the given context for subclasses to build item views with. Subclasses still
 * supply view holder creation and binding.
 */
package app.common.framework.base.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {

    var inflater: LayoutInflater

    /**
     * True when the current list holds no items.
     */
    val isEmpty: Boolean
        get() = itemCount == 0

    /**
     * Falls back to DiffCallback, which uses equals for both item identity and contents.
     */
    constructor(context: Context) : this(context, DiffCallback<T>())

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {
        inflater = LayoutInflater.from(context)
    }

    class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        /**
         * Because identity also uses equals, an item whose fields change counts as removed and
         * re-added rather than changed in place.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
}
