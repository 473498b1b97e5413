/*
 * Adapts a list of WorkEntity items into a RecyclerView, inflating one row view per holder and
 * showing each item's title in that row's text view.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delegate.index.GenericAdapter
import app.bootstrap.data.remote.WorkEntity
import com.dlsj.mfwfyjl.R

class AppListAdapter : GenericAdapter<WorkEntity, AppListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val view = inflater.inflate(R.layout.ix1, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: WorkEntity) {
        holder.textView.text = item.title
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated row has no view with this id, so the row layout
         * must contain it.
         */
        val textView: TextView = view.requireViewById(R.id.sb7)
    }

}
