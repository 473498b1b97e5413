package app.sync.worker

import android.view.ViewGroup
import app.lifecycle.OverlayView

/** Helpers of the native ad views' hosts. */
object EventHelper {
    /** Takes the ad overlays that an earlier ad left out of its host. */
    @JvmStatic
    fun removeOverlayViews(host: ViewGroup) {
        for (i in host.childCount - 1 downTo 0) {
            if (host.getChildAt(i) is OverlayView) host.removeViewAt(i)
        }
    }
}
