package androidx.appcompat.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.banner.render.NativeAdRenderer
import app.reader.model.PageItem

/** The render of a list row's native content: the ad's own view inside the given padding. */
class DefaultNativeModelRender(private val padding: Rect) : NativeAdRenderer() {

    private var frame: ViewGroup? = null

    override fun getMediaContainer(): ViewGroup? = frame

    override fun getRoot(activity: Context, container: ViewGroup, item: PageItem): View =
        FrameLayout(activity).apply {
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
            frame = this
        }
}
