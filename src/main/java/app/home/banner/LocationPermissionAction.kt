/*
 * Banner action: when NetworkChecker reports a network available, with no required type passed, it
 * saves a preference through the hosting activity; otherwise it shows the fm1 string as a toast.
 */
package app.home.banner

import app.network.check.NetworkChecker
import app.ui.util.savePreference
import app.ui.util.showToast
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class LocationPermissionAction(
    private val context: BannerHomeFragment
) : () -> Unit {
    override fun invoke() {
        if (NetworkChecker.isNetworkAvailable(context.requireContext(), null)) {
            val target = context.requireActivity()
            target.savePreference(NativeStringDecoder.decode(byteArrayOf(), 120))
        } else {
            context.getString(R.string.fm1).showToast()
        }
    }
}
