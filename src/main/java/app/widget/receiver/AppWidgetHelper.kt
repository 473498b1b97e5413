/*
 * Manages the home-screen widget served by WidgetProvider. It checks whether any instance is
 * placed, asks the launcher to pin one, and registers a runtime receiver that turns a matching
 * broadcast into update work through RemoteWidgetUpdater. The receiver is a single shared
 * instance, so every enableUpdates call registers that same object with the given context.
 */
package app.widget.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.widget.work.RemoteWidgetUpdater
import app.crypto.strings.decryptBase64
import app.lib.common.android.util.log.Logger2
import com.m.codec.NativeStringDecoder
import com.brabevia.widget.WidgetProvider

object AppWidgetHelper {
    /**
     * Decoded once, when the object is first used, and exposed to Java as a static field.
     */
    @JvmField
    val widgetKey=decryptBase64(byteArrayOf(), 109)

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 27),NativeStringDecoder.decodeString(byteArrayOf(), 151)+ intent.action)
            // The action added to the filter and the action compared here come from separate
            // decode calls. Only an exact match with this branch enqueues work, passing 0L; every
            // delivered action is logged.
            when (intent.action) {
                decryptBase64(byteArrayOf(), 83) -> RemoteWidgetUpdater.enqueueUpdateWork(context, 0L)
            }
        }
    }

    private fun registerUpdateReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction(decryptBase64(byteArrayOf(), 208))
        }
        context.registerReceiver(updateReceiver, filter)
    }

    /**
     * True when at least one widget id is bound to WidgetProvider.
     */
    fun hasWidgets(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(
            ComponentName(
                context,
                WidgetProvider::class.java
            )
        )
        return ids.isNotEmpty()
    }

    fun enableUpdates(context: Context) {
        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 158),NativeStringDecoder.decodeString(byteArrayOf(), 254))
        // 注册广播接收器
        registerUpdateReceiver(context)
    }

    fun requestPinWidget(context: Context): Boolean {
        // A widget that is already placed counts as success, so no pin request is made.
        if (hasWidgets(context)) {
            return true
        }
        // Pinning needs API 26 (Android O). Older versions and launchers without pin support
        // return false; otherwise the result of requestPinAppWidget is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppWidgetManager.getInstance(context)
            val provider = ComponentName(context, WidgetProvider::class.java)
            val intent = if (manager.isRequestPinAppWidgetSupported) {
                // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier callback intent,
                // and FLAG_IMMUTABLE stops the receiver of the intent from filling in its fields.
                PendingIntent.getBroadcast(
                    context, 0,
                    Intent(),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                null
            } ?: return false

            manager.requestPinAppWidget(
                provider,
                null,
                intent
            )
        } else {
            false
        }
    }
}
