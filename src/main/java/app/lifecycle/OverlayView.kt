package app.lifecycle

import android.content.Context
import android.widget.FrameLayout

/** The frame that a native ad's view is shown in, over its host. */
class OverlayView(context: Context) : FrameLayout(context)
