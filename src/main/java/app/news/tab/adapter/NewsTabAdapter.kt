/*
 * Inflates the news-tab row layout for a RecyclerView and exposes its views to a base holder
 * through overridden properties. Every holder the adapter creates gets the adapter's constructor
 * callback, so all rows share one data source. Each holder property reads the binding again on
 * every access instead of storing the view.
 */
package app.news.tab.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.ResultCallback
import app.info.model.ConsumerWrapper
import app.info.value.AdData
import app.news.databinding.ItemNewsTabBinding
import com.dlsj.mfwfyjl.R

class NewsTabAdapter(
    private val dataSource: ResultCallback<ConsumerWrapper<AdData>>,
) : CacheManagerDelegate() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; passing true would
        // return the parent instead of the item view.
        val itemView = inflater.inflate(R.layout.item_news_tab, parent, false)
        return NewsTabViewHolder(itemView)
    }

    /**
     * Declared inner so it can reach the adapter's constructor callback; each override simply
     * forwards to the matching view in the binding.
     */
    inner class NewsTabViewHolder(itemView: View) : BindingHolder<ItemNewsTabBinding>(itemView) {

        override val topContainer: ViewGroup
            get() = binding.topContainer

        override val bottomContainer: ViewGroup
            get() = binding.bottomContainer

        override val closeView: View
            get() = binding.closeView

        override val titleView: TextView
            get() = binding.titleView

        override val sourceView: TextView
            get() = binding.sourceView

        override val coverView: ImageView
            get() = binding.coverView

        override val tagView: View
            get() = binding.tagView

        /**
         * The this@NewsTabAdapter qualifier is required, because an unqualified dataSource here
         * would refer to this property and recurse.
         */
        override val dataSource: ResultCallback<ConsumerWrapper<AdData>>
            get() = this@NewsTabAdapter.dataSource
    }
}
