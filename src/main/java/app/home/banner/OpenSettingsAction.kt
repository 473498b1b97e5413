/*
 * When location is on, the banner state is set active at once; otherwise the fragment's
 * settingsLauncher starts an intent whose action comes from NativeStringDecoder.
 */
package app.home.banner

import android.content.Intent
import com.m.codec.NativeStringDecoder

class OpenSettingsAction(
    private val context: BannerHomeFragment
) : () -> Unit {
    override fun invoke() {
        if (context.isLocationEnabled()) {
            with(context) { binding.bindState(true) }
        } else {
            context.settingsLauncher.launch(Intent(NativeStringDecoder.decode(byteArrayOf(), 199)))
        }
    }
}
