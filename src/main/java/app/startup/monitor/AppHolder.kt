package app.startup.monitor

import android.content.Context

/** The app's context, as the start-up component holds it. */
object AppHolder {
  @JvmStatic
  fun getAppContext(): Context = Ad.application

  @JvmStatic
  fun currentContext(): Context = Ad.application
}
