package app.ad.banner.host

import android.app.Activity
import android.view.ViewGroup
import app.ad.sdk.ui.banner.container.AdContainer
import app.crypto.strings.decryptBase64
/**
 * ViewGroup-based host wrapper. Returns the wrapped group as parent, has no Activity and closes
 * nothing.
 */
class ViewGroupHost(private val group: ViewGroup) : AdContainer {

  companion object {

    @JvmField val TAG: String = decryptBase64(byteArrayOf(), 74)
  }

  /** Arbitrary payload compared in [matchesPayload]. */
  private var payload: Any? = null

  override fun setPayload(data: Any) {
    payload = data
  }

  override fun matchesPayload(data: Any): Boolean = payload == data

  override fun getParent(): ViewGroup = group

  override fun getActivity(): Activity? = null

  override fun close() = Unit
}
