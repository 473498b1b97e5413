/*
 * Builds a start-up component that answers application() from the AppModule it was built with; the
 * Builder must be given a module before build.
 */
package app.core.framework.startup.task.di

import android.app.Application
import app.glide.di.AdOpenListener
import app.glide.di.AppModule

/** The start-up component built from its [AppModule]. */
class AppComponent private constructor(private val appModule: AppModule) : AdOpenListener {

  override fun application(): Application = appModule.provideApplication()

  class Builder {
    private var appModule: AppModule? = null

    fun appModule(appModule: AppModule): Builder {
      this.appModule = appModule
      return this
    }

    // If no module was set, the !! check throws a NullPointerException here.
    fun build(): AppComponent = AppComponent(appModule!!)
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}
