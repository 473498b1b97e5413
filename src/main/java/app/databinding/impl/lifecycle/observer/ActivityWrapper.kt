package app.databinding.impl.lifecycle.observer

import android.app.Activity

class ActivityWrapper(
    val activity: Activity,
) : ActivityProvider {
    override fun getActivity(): Activity = activity
}
