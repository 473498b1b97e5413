package app.view.wrap

import android.view.ViewGroup

/** The view group that a preloaded ad is shown in. */
class ViewGroupWrapper(val viewGroup: ViewGroup)
