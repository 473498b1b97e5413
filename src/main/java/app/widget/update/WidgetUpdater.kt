/*
 * Manages the home-screen widget of WidgetProvider through AppWidgetManager. It can check whether
 * any instance is placed, ask the launcher to pin a new one, and refresh every placed instance,
 * either by rebuilding its views or by marking its collection data as changed. Each public method
 * returns false below Android O without touching the manager. The refresh and lookup paths catch
 * exceptions from the manager, print the stack trace and return false.
 */
package app.widget.update

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.binding.feed.ChannelState
import app.log.logInfo
import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.widget.dateinfo.DateWidgetViews
import com.dlsj.mfwfyjl.R
import com.brabevia.widget.WidgetProvider
import com.m.codec.NativeStringDecoder

object WidgetUpdater {
    @JvmField
    val logTag = NativeStringDecoder.decode(byteArrayOf(), 152)

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager {
        // Callers reach this only on O or later, which meets the M requirement; the !! throws if
        // no manager is returned.
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

    private fun hasWidgets(appWidgetManager: AppWidgetManager, componentName: ComponentName): Boolean {
        // A null id array and any thrown exception both count as no widgets: null or [] give
        // false, while [7] gives true.
        return try {
            val ids = appWidgetManager.getAppWidgetIds(componentName)
            if (ids != null) {
                ids.isNotEmpty()
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Uses the context held by AppContext rather than a parameter, so it can be called without a
     * Context.
     */
    fun notifyDataChanged(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            false
        } else {
            try {
                val value = AppContext.instance
                val appWidgetManager = getAppWidgetManager(value.context)
                val componentName = ComponentName(value.context, WidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // Each placed instance has its collection view R.id.ay1 marked as changed
                        // so its data is reloaded; with no instances the loop does nothing and the
                        // result is still true.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.ay1)
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    fun isWidgetInstalled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            false
        } else {
            // An exception from getAppWidgetIds is caught inside hasWidgets, but a failure to get
            // the manager here is not.
            hasWidgets(getAppWidgetManager(context), ComponentName(context, WidgetProvider::class.java))
        }
    }

    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val appWidgetManager = getAppWidgetManager(context)
        val componentName = ComponentName(context, WidgetProvider::class.java)
        // A callback is built only when the launcher supports pin requests, so a null callback
        // means pinning is unavailable.
        val successCallback = if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            PendingIntent.getBroadcast(context, 0, Intent(), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            null
        }
        // Unsupported pinning is logged and returns false without calling requestPinAppWidget.
        if (successCallback == null) {
            ChannelState.instance.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 205),
                NativeStringDecoder.decode(byteArrayOf(), 16)
            )
            return false
        }
        // The result only says whether the request reached the launcher, not whether the user
        // placed the widget; it is logged and returned, and exceptions here are not caught.
        val requestPinAppWidget = appWidgetManager.requestPinAppWidget(componentName, null, successCallback)
        ChannelState.instance.logInfo(
            decryptBase64(byteArrayOf(), 87),
            decryptBase64(byteArrayOf(), 94) + requestPinAppWidget
        )
        return requestPinAppWidget
    }

    fun update(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            false
        } else {
            try {
                val value = AppContext.instance
                val appWidgetManager = getAppWidgetManager(value.context)
                val componentName = ComponentName(value.context, WidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // A fresh views object is built and filled for each widget id, so
                        // instances share no state; updateAppWidget replaces that widget's whole
                        // layout with it.
                        val dateWidgetViews = DateWidgetViews()
                        dateWidgetViews.update()
                        appWidgetManager.updateAppWidget(appWidgetId, dateWidgetViews)
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
