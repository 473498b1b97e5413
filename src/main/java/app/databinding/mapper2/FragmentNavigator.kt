/*
 * Shows a fragment in a container within one transaction: a fragment that is already added is just
 * made visible, and any other fragment replaces whatever the container holds.
 */
package app.databinding.mapper2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        val transaction = fragmentManager.beginTransaction()

        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }

        // Commits even after state is saved, so the change can be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss()
    }
}
