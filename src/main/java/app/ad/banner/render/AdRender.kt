package app.ad.banner.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.reader.model.PageItem
import app.state.ResultCallback

/** Draws a placement's native content. */
interface AdRender {
    fun getView(): View?

    fun setView(view: View)

    /** Hands the views that take the ad's clicks to the item's loader. */
    fun registerView(activity: Context, container: ViewGroup, item: PageItem)

    /** The ad's view, its texts and images taken from the item. */
    fun createView(activity: Context, container: ViewGroup, item: PageItem): View

    /** Tells the consumer once the container is laid out. */
    fun showConsumer(container: ViewGroup, consumer: ResultCallback<Boolean>)
}
