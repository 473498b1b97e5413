/*
 * Turns a page of MediaItem rows into NewsCards for this section and stores them with the tab they
 * came from. Each card gets a ClickBinder. When the card's views are bound, the binder attaches a
 * listener that opens the card's URL in WebPageActivity and dispatches start for this section's
 * slot. It dispatches stop when the activity's Boolean result comes back.
 */
package app.feed.cpu

import android.view.View
import app.binding.feed2.ChannelState
import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.lifecycle.dispatch.EventDispatcher
import app.news.card.NewsCard
import app.news.card.PageItem as NewsTab
import app.news.card.ViewBundle
import app.state.ResultCallback
import com.welbetra.WebPageActivity

class ItemSection(private val name: String) : CardSection(name) {
    fun loadItems(newsTab: NewsTab?, rows: List<MediaItem>) {
        // Each row becomes exactly one card, in the same order, so an empty rows list leaves the
        // section with an empty items list.
        val result = rows.map { row ->
            NewsCard().apply {
                title = row.title
                desc = ""
                author = row.format
                updateTime = row.path
                imgList = row.getImageUrls()
                jumpUrl = row.url
                sdkType = decryptBase64(byteArrayOf(), 77)

                val it = this
                // ClickBinder is an inner class, so each binder also holds this section, whose
                // adSlot the click dispatches use.
                cache = ClickBinder(it)

                this.newsTab = newsTab
                // Cards with at least one image use layout type 1
                type = if ((imgList?.size ?: 0) > 0) 1 else 0
            }
        }

        // items and params are replaced on each call, not appended to.
        items = result
        params = newsTab
    }

    fun getName(): String {
        return name
    }

    inner class ClickBinder(val item: NewsCard) : ResultCallback<ViewBundle> {
        /**
         * Starts as the app-wide context. accept replaces it with the host view's context before
         * attaching any listener, so clicks use the host's context.
         */
        private var context = AppContext.instance.context


        // Remembers the host view's context and wires the click listener to every target view
        override fun accept(bundle: ViewBundle) {
            context = bundle.host.context
            // Every target gets the same listener object; binding again re-sets it, and views from
            // earlier bundles keep it as well.
            for (button in bundle.targets) {
                button.setOnClickListener(clickListener)
            }
        }

        private val clickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                // A null title or URL is passed as an empty string.
                WebPageActivity.startActivity(context, item.title ?: "", item.jumpUrl ?: "", 1, object : ResultCallback<Boolean> {
                    override fun accept(t: Boolean) {
                        ChannelState.instance.logInfo(decryptBase64(byteArrayOf(), 56), decryptBase64(byteArrayOf(), 18) + t)
                        EventDispatcher.instance.dispatchStop(adSlot, context, item)
                    }
                })
                // Uses the same slot, context and item as the dispatchStop in the result callback
                // above.
                EventDispatcher.instance.dispatchStart(adSlot, context, item)
            }
        }
    }
}
