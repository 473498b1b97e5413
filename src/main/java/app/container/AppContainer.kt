/*
 * Holds the context provider and settings and hands out app-wide objects. Its properties are
 * recomputed on every read instead of cached, so each access to mainHandler or gson yields a new
 * instance. Storage and handler threads come from their factories.
 */
package app.container

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.callback.GsonHolder
import app.core.ContextProvider
import app.core.Settings
import app.storage.Storage
import app.storage.StorageFactory
import base.threading.HandlerThreadFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class AppContainer(val contextProvider: ContextProvider, val settings: Settings) {
  val application: Application
    get() = contextProvider.application

  /**
   * Returns the same application object as application, typed as Context.
   */
  val context: Context
    get() = contextProvider.application

  val mainHandler: Handler
    get() = Handler(Looper.getMainLooper())

  /**
   * Each read builds a new Gson and stores it in GsonHolder.gson, so the holder keeps whichever
   * instance was read last.
   */
  val gson: Gson
    get() =
        GsonBuilder().create().also {
          // Publish the freshly built instance to the shared holder.
          if (GsonHolder.gson !== it) {
            GsonHolder.gson = it
          }
        }

  fun provideContextProvider(): ContextProvider = contextProvider

  fun provideSettings(): Settings = settings

  fun createStorage(application: Application): Storage = StorageFactory.create(application)

  fun createHandlerThread(): HandlerThread = HandlerThreadFactory.create()
}
