package app.ad.banner.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.sdk.ui.banner.container.AdContainer

/**
 * Activity-based host wrapper. Uses android.R.id.content as the parent container and closes
 * nothing.
 */
class ActivityHost(private val host: Activity) : AdContainer {

  /** Arbitrary payload compared in [matchesPayload]. */
  private var payload: Any? = null

  override fun setPayload(data: Any) {
    payload = data
  }

  override fun matchesPayload(data: Any): Boolean = payload == data

  override fun getParent(): ViewGroup? =
      host.findViewById<View>(android.R.id.content) as? ViewGroup

  override fun getActivity(): Activity = host

  override fun close() = Unit
}
