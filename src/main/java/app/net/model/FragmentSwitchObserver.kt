/*
 * Reacts to scan status changes by replacing the child in CounterFragment's container with a
 * fragment built from a decrypted name. It records the new status in CleanViewModel.scanStatus, so
 * repeated emissions of the same status are ignored.
 */
package app.net.model

import androidx.lifecycle.Observer
import app.core2.FragmentUtils
import app.crypto.strings.decryptBase64
import app.databinding.mapper2.FragmentNavigator
import app.refresh.coroutine.CleanViewModel
import app.refresh.coroutine.ScanStatus

internal class FragmentSwitchObserver(
    private val owner: CounterFragment,
) : Observer<ScanStatus> {
    override fun onChanged(status: ScanStatus?) {
        // Swap the child fragment only when the status really changed
        if ((owner.viewModel as CleanViewModel).scanStatus !== status) {
            // Entering SCANNING shows the scanning child. scanStatus changes only once the
            // fragment is created, so a failed creation is tried again on the next SCANNING
            // emission.
            if (status === ScanStatus.SCANNING) {
                val cleanBinding = owner.binding
                val fragment = FragmentUtils.createFragment(cleanBinding.getRoot().getContext(), decryptBase64(byteArrayOf(), 13))
                if (fragment != null) {
                    (owner.viewModel as CleanViewModel).scanStatus = ScanStatus.SCANNING
                    val childFragmentManager = owner.childFragmentManager
                    // The new child goes into the container view of the binding, found by its view
                    // id.
                    val id = owner.binding.container.getId()
                    FragmentNavigator.showFragment(childFragmentManager, fragment, id)
                }
            } else if ((owner.viewModel as CleanViewModel).scanStatus === ScanStatus.SCANNING) {
                val cleanBinding2 = owner.binding
                val fragment2 = FragmentUtils.createFragment(cleanBinding2.getRoot().getContext(), decryptBase64(byteArrayOf(), 196))
                if (fragment2 != null) {
                    (owner.viewModel as CleanViewModel).scanStatus = status
                    val childFragmentManager2 = owner.childFragmentManager
                    val id2 = owner.binding.container.getId()
                    FragmentNavigator.showFragment(childFragmentManager2, fragment2, id2)
                }
            }
        }
    }
}
