/*
 * Sizes come from the system resources' display metrics, not from an activity's window.
 */
package app.startup.monitor

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenDimens {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
