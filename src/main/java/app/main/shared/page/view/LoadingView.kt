package app.main.shared.page.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** A start screen: once its loading has passed, it opens the home screen from its host. */
interface LoadingView {

    fun getHostActivity(): FragmentActivity

    fun openHome() {
        val host = getHostActivity()
        host.startActivity(Intent().setClassName(host, HOME_ACTIVITY))
    }

    companion object {
        const val HOME_ACTIVITY = "com.ads.HomeActivity"
    }
}
