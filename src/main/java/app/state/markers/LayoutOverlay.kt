/*
 * Inflates a layout into the activity window's decor view as an overlay that starts gone and is
 * shown or hidden by setting its visibility; a click hides it while hideOnClick is true.
 */
package app.state.markers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

open class LayoutOverlay(activity: Activity, @LayoutRes layoutId: Int, listener: OnInflatedListener? = null)
{
    lateinit var overlayView: View

    val isVisible: Boolean
        get() = overlayView.visibility == View.VISIBLE

    var hideOnClick = true

    interface OnInflatedListener
    {
        fun onInflated(view: View)
    }

    init
    {
        val root = activity.window.decorView as FrameLayout
        // Passing root with attachToRoot false gives the view layout params from root without
        // attaching it; addView below does the attaching.
        val view = LayoutInflater.from(activity)
            .inflate(layoutId, root, false)
            .apply {
                this@LayoutOverlay.overlayView = this
                visibility = View.GONE

                //  If hideOnClick == true, invoke this.hide() when clicked.
                setOnClickListener { onOverlayClick(this@LayoutOverlay, it) }
            }

        root.addView(view)

        // The listener is called only after the view has been added to the decor view.
        listener?.onInflated(view)
    }

    open fun show()
    {
        overlayView.visibility = View.VISIBLE
    }

    open fun hide()
    {
        overlayView.visibility = View.INVISIBLE
    }

    companion object
    {
        private fun onOverlayClick(overlay: LayoutOverlay, self: View)
        {
            if (overlay.hideOnClick) overlay.hide()
        }
    }
}
