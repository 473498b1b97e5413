/*
 * Runs as a WorkManager job that refreshes the app's home-screen widgets. startWork returns a
 * pending future and moves to a coroutine, which fetches items and switches to the main thread.
 * There it seeds RemoteWidgetUpdater's items if they are still empty, then pushes new views to
 * each widget id of WidgetProvider. The future completes with success, and another update is
 * enqueued with 2L, unless scheduling returned -1, in which case it completes with retry.
 */
package app.widget.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypto.strings.decryptBase64
import app.data.loader.ResourceFetcher
import app.common.util.log.android.debug.Logger2
import com.google.common.util.concurrent.ListenableFuture
import com.m.codec.NativeStringDecoder
import com.brabevia.widget.WidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WidgetUpdateWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        @JvmField
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 35)
    }

    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // The callback returns without completing the future, so the work stays running until
        // update calls the completer.
        return CallbackToFutureAdapter.getFuture { completer ->
            Logger2.log(decryptBase64(byteArrayOf(), 57), decryptBase64(byteArrayOf(), 29))
            // The coroutine uses the application context rather than the worker itself.
            val appContext = applicationContext
            GlobalScope.launch(Dispatchers.Default) {
                update(appContext, completer)
            }
        }
    }

    private suspend fun update(appContext: Context, completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Boolean {
        Logger2.log(decryptBase64(byteArrayOf(), 198), NativeStringDecoder.decodeString(byteArrayOf(), 0xEA))
        val result = ResourceFetcher.fetcherInstance.fetchAll()
        val items = result.data?.items
        withContext(Dispatchers.Main) {
            val currentItems = RemoteWidgetUpdater.getInstance().items
            // Fetched items only fill a null or empty list; existing items are kept.
            if (currentItems.isNullOrEmpty()) {
                RemoteWidgetUpdater.setItems(items)
            }
            // Zero widgets counts as success, so only a -1 result leads to a retry.
            if (updateWidgetsFor(appContext) >= 0) {
                completer.set(ListenableWorker.Result.success())
                RemoteWidgetUpdater.enqueueUpdateWork(appContext, 2L)
            } else {
                completer.set(ListenableWorker.Result.retry())
            }
        }
        // startWork ignores this value, which is always false.
        return false
    }

    /**
     * Returns the number of widgets scheduled for an update, 0 when there are none,
     * or -1 when scheduling failed.
     */
    private fun updateWidgetsFor(context: Context): Int {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // A failed lookup becomes an empty array and returns 0, not -1.
        val widgetIds: IntArray = try {
            appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        } catch (e: Exception) {
            intArrayOf()
        }
        if (widgetIds.isEmpty()) {
            return 0
        }
        val appWidgetUpdater = RemoteWidgetUpdater()
        return try {
            for (appWidgetId in widgetIds) {
                // Each launch returns at once, so the count is returned before any views are
                // built.
                GlobalScope.launch {
                    val remoteViews = appWidgetUpdater.buildRemoteViews(context)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
            }
            widgetIds.size
        } catch (e: Exception) {
            -1
        }
    }
}
