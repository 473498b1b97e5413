package app.startup.monitor

import android.app.Application
import android.content.Context
import app.cache.dao.AppContextHolder

/** The app's context, as the start-up component holds it. */
object AppHolder {
  val instance: AppHolder get() = this

  val appInfo: Context get() = ApplicationHolder.application

  @JvmStatic
  fun getAppContext(): Context = ApplicationHolder.application

  @JvmStatic
  fun currentContext(): Context = ApplicationHolder.application

  @JvmStatic
  fun getContext(): Context = ApplicationHolder.application

  @JvmStatic
  fun getApp(): Context = ApplicationHolder.application

  @JvmStatic
  fun getString(id: Int): String = ApplicationHolder.application.getString(id)

  fun application(): Application = ApplicationHolder.application

  /** The component that holds the app's shared services (its Gson). */
  fun container(): AppContextHolder = AppContextHolder.appComponent()
}
