package app.reader.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import java.util.function.BiConsumer

/**
 * The page item a screen request holds: a loaded native ad as its renders draw it (its media view,
 * texts, icon and logo), the ids of the views it was drawn into, and its click and register hooks.
 */
class PageItem(val rootView: View) {
    var heading: String? = null
    var address: String? = null
    var description: String? = null
    var icon: String = ""
    var thumbnail: Bitmap? = null
    var note: String? = null
    var groupLoader: BiConsumer<ViewGroup, MutableList<View>>? = null
    private val clickListener: View.OnClickListener? = null
    private val extras: MutableMap<String, Int> = HashMap()

    fun putExtra(key: String, value: Int) {
        extras[key] = value
    }

    fun getClickListener(): View.OnClickListener? = clickListener
}
