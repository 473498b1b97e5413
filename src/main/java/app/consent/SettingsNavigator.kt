package app.consent

import android.content.Context
import android.content.Intent
import app.net.client.SettingsActivity

/** Opens the settings screen from the menu's support item, when the session's option set shows that page. */
object SettingsNavigator {
    fun launchSupportScreen(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }
}
