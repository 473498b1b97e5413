package app.list.recycler.base.adapter

import androidx.recyclerview.widget.RecyclerView

/** The list adapter that AsyncDiffer updates: its current list, shown after its header rows. */
abstract class RecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var currentList: List<T> = emptyList()

    fun getCurrentList(): List<T> = currentList

    fun setCurrentList(list: List<T>) {
        currentList = list
    }

    open fun getHeaderCount(): Int = 0

    open fun prepareRemoval() {}
}
