package app.net.client

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.settings2.SettingsFragment

/** The settings screen that [TipFragment]'s header opens: the preference page [SettingsFragment]. */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance())
                .commit()
        }
    }
}
