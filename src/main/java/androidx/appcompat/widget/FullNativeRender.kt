package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.banner.render.NativeAdRenderer
import app.reader.model.PageItem

/** The render of a placement's native content that fills its whole screen: the ad's own view. */
class FullNativeRender : NativeAdRenderer() {
    override fun getRoot(activity: Context, container: ViewGroup, item: PageItem): View = item.rootView
}
