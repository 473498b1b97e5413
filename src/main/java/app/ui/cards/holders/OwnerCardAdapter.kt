/*
 * Binds a SearchQuery row by loading a page from the Navigator instance into a frame that the
 * holder owns. Each bind clears the frame first and stores the returned page in the item's extra,
 * so a recycled row drops the previous item's views before the new load.
 */
package app.ui.cards.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ad.banner.host.ViewGroupHost
import app.ads.manager.Navigator
import app.feed.cpu.SearchQuery
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import com.drakeet.multitype.ItemViewBinder

/** The ad row of a news list: loads the row's placement into its card through the ad facade, with the row's renders; the events go to the callback. */
class OwnerCardAdapter(
    private val owner: LifecycleOwner,
    private val callback: ResultCallback<StateEvent<ScreenRequest>>
) : ItemViewBinder<SearchQuery, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // A plain frame built in code acts as the host: its width fills the list and its height
        // wraps whatever the page adds.
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An anonymous holder is enough because binding reads only itemView.
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SearchQuery) {
        val container = holder.itemView as ViewGroup
        // Clears the views an earlier item left behind when the holder is reused.
        container.removeAllViews()
        // The lambda fills the request with the item's sort and filter. Events go to the adapter's
        // callback, and owner is passed along as the lifecycle owner.
        item.extra = Navigator.getInstance().createPage(item.query, ViewGroupHost(container), owner, { request ->
            request.detail = item.sort
            request.primaryItem = item.filter
        }, callback)
    }
}
