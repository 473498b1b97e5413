/*
 * MultiType item binder whose holders wrap a data binding of their item view; each bind fills the
 * holder, then flushes pending bindings so views update at once.
 */
package app.base.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

@Suppress("RemoveExplicitTypeArguments")
abstract class BindingAdapter2<T : Any> : ItemViewBinder<T, RecyclerView.ViewHolder>() {
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind(view)!!

        abstract fun bind(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Any other holder type makes this cast throw.
        val holder1 = holder as BindingViewHolder<T, *>
        holder1.bind(item)
        holder1.binding.executePendingBindings()
    }

}
