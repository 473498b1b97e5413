package app.startup.monitor

import android.util.Log
import helpers.logging.core.base.output.console.Logger
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's global error handler: an error that no subscriber took is logged, not thrown. */
class AdEvent : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Logger.log(AdEvent::class.java.simpleName, Log.getStackTraceString(error))
  }
}
