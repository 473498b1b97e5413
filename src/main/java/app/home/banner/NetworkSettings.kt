package app.home.banner

import android.content.Intent
import android.provider.Settings

/** The page that the Wi-Fi home's second banner item opens: the system's network settings. */
object NetworkSettings {
    fun intent(): Intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
}
