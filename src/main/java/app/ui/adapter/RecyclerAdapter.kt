/*
 * Keeps its own copy of the items. submitList replaces that copy and rebinds every row, and each
 * bind hands the row's holder and item to the subclass's convert. Every row inflates the same
 * layoutResId, whatever the view type.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list of rows of one data-bound layout; each row is handed to [convert] with its item. */
abstract class RecyclerAdapter(private val layoutResId: Int) : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = mutableListOf<Any>()
    private var onItemClick: ((View, Any) -> Unit)? = null

    abstract fun convert(holder: BaseViewHolder, item: Any)

    /**
     * Copies the list's elements, so later changes to the caller's list show only after another
     * submit.
     */
    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<Any>) = submitList(list)

    fun setOnItemClickListener(listener: (View, Any) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseDataBindingHolder<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The click reads the row's position when tapped, not at bind time, and skips positions
        // outside items, such as NO_POSITION (-1). A listener set after a row was bound reaches
        // that row only at its next bind.
        onItemClick?.let { click -> holder.itemView.setOnClickListener { v -> holder.bindingAdapterPosition.takeIf { it in items.indices }?.let { click(v, items[it]) } } }
        convert(holder, items[position])
    }

    override fun getItemCount(): Int = items.size
}
