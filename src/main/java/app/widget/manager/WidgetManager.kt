package app.widget.manager

import android.content.Context
import android.preference.PreferenceManager

/** Keeps count of the home-page launches that came from the widgets. */
object WidgetManager {

    /** Counts one launch for this action, launch, show and start type. */
    fun addHomePageLaunch(context: Context, actionType: String?, launchType: String?, showType: String?, startType: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val key = listOf("tw_launch", actionType, launchType, showType, startType).joinToString("_")
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
