package app.startup.monitor

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app's context, as the start-up component holds it. */
object AppHolder {
  val instance: AppHolder get() = this

  val appInfo: ApplicationInfo get() = Ad.application.applicationInfo

  @JvmStatic
  fun getAppContext(): Context = Ad.application

  @JvmStatic
  fun currentContext(): Context = Ad.application

  @JvmStatic
  fun getContext(): Context = Ad.application

  @JvmStatic
  fun getApp(): Context = Ad.application

  @JvmStatic
  fun getString(id: Int): String = Ad.application.getString(id)
}
