package app.databinding.impl.lifecycle.observer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewActivityResolver(
    val view: ViewGroup,
) : ActivityProvider {
    override fun getActivity(): Activity? =
        when (val context = view.context) {
            is Activity -> context
            is ContextWrapper -> context.baseContext as? Activity
            else -> null
        }
}
