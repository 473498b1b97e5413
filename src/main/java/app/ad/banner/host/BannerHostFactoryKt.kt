package app.ad.banner.host

import android.app.Activity
import android.view.ViewGroup

// Factory functions that wrap common hosts into ad containers.

/** Wrap a [ViewGroup] as an ad container. */
fun ViewGroup.wrapViewGroup() = ViewGroupHost(this)

/** Wrap an [Activity] as an ad container. */
fun Activity.wrapActivity() = ActivityHost(this)
