package app.startup.monitor

import android.app.Application
import android.content.Context
import app.cache.dao.AppContextHolder

/** The app's context, as the start-up component holds it. */
object AppHolder {
  val instance: AppHolder get() = this

  val appInfo: Context get() = Ad.application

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

  fun application(): Application = Ad.application

  /** The component that holds the app's shared services (its Gson). */
  fun container(): AppContextHolder = AppContextHolder.appComponent()
}
