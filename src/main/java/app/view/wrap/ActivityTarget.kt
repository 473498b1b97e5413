package app.view.wrap

import android.app.Activity

/** The activity that a preloaded ad is shown on. */
class ActivityTarget(val activity: Activity)
