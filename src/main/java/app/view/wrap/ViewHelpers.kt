/*
 * Wraps a ViewGroup or an Activity in a new wrapper object on each call.
 */
package app.view.wrap

import android.app.Activity
import android.view.ViewGroup

fun ViewGroup.wrap(): ViewGroupWrapper {
    return ViewGroupWrapper(this)
}

fun Activity.wrap(): ActivityTarget {
    return ActivityTarget(this)
}
