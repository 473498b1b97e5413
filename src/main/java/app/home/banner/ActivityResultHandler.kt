package app.home.banner

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.crypto.strings.decryptBase64
import app.ui.databinding.BannerBindingBase
import app.util.Logger2

class ActivityResultHandler(val host: BannerHomeFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult?) {
        if (host.isLocationEnabled) {
            host.bindState(host.binding as BannerBindingBase, checked = true)
        } else {
            Logger2.toast(decryptBase64(byteArrayOf(), 10))
        }
    }
}
