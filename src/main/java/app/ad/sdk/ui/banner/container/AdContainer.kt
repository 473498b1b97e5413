package app.ad.sdk.ui.banner.container

import android.app.Activity
import android.view.ViewGroup

/** Where a placement's page is shown: a view group, or an Activity's content. */
interface AdContainer {
    fun setPayload(data: Any)

    fun matchesPayload(data: Any): Boolean

    fun getParent(): ViewGroup?

    fun getActivity(): Activity?

    fun close()
}
