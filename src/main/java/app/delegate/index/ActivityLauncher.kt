/*
 * Adapter that picks each item's row type by class: register appends a class and its binder at the
 * same index, getItemViewType returns the index of the first registered class the item is an
 * instance of, and that index chooses the binder that creates and binds the holder. When classes
 * overlap, the earlier registration wins.
 */
package app.delegate.index

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/** A list of items of several types: each type's rows are made and bound by the [GenericAdapter] registered for its class. */
class ActivityLauncher : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val types = mutableListOf<KClass<*>>()
    private val binders = mutableListOf<GenericAdapter<Any, RecyclerView.ViewHolder>>()
    private var items: List<Any> = emptyList()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(type: KClass<T>, binder: GenericAdapter<T, *>) {
        types.add(type)
        binders.add(binder as GenericAdapter<Any, RecyclerView.ViewHolder>)
    }

    fun setItems(list: List<Any>) {
        // A copy is kept, so later edits of the caller's list are not seen.
        items = list.toList()
    }

    /**
     * Gives -1 for an item matching no registered class, and binders[-1] then throws.
     */
    override fun getItemViewType(position: Int): Int = types.indexOfFirst { it.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        binders[holder.itemViewType].onBindViewHolder(holder, items[position])

    override fun getItemCount(): Int = items.size
}
