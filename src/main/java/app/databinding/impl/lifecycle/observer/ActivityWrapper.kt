package app.databinding.impl.lifecycle.observer

import android.app.Activity

class ActivityWrapper(
    private val activity: Activity,
) : ActivityProvider {
    override fun getActivity(): Activity = activity
}
