/*
 * Brings a fragment into view in one transaction: shows it if already added, otherwise replaces
 * the container's content with it.
 */
package app.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentSwitcher {
    fun FragmentManager.showOrReplace(
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        // commitAllowingStateLoss avoids the exception thrown after state is saved.
        beginTransaction().apply {
            if (fragment.isAdded) {
                show(fragment)
            } else if (tag.isEmpty()) {
                replace(containerId, fragment)
            } else {
                replace(containerId, fragment, tag)
            }
        }.commitAllowingStateLoss()
    }
}
