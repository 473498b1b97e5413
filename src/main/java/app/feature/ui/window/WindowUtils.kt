package app.feature.ui.window

import android.view.Window
import android.view.WindowManager

/** Window set-up of the full-screen dialogs. */
object WindowUtils {
    /** The window fills the screen, with nothing dimmed behind it. */
    @JvmStatic
    fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
