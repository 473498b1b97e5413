/*
 * Reacts to a finished activity by checking the host fragment's location setting, then either
 * marks the binding enabled or shows a toast.
 */
package app.home.banner

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.crypto.strings.decryptBase64
import app.util.Logger2

class ActivityResultHandler(val host: BannerHomeFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult?) {
        // The returned result is ignored, so only the host's current location state decides the
        // branch.
        if (host.isLocationEnabled()) {
            with(host) { binding.bindState(true) }
        } else {
            Logger2.toast(decryptBase64(byteArrayOf(), 10))
        }
    }
}
