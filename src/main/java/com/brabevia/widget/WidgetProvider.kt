/*
 * Reacts to app widget broadcasts, and each callback writes a log entry. Enabling the first widget
 * starts Ad, and disabling the last one releases it. Updates rebuild DateWidgetViews for each
 * widget id. A process-wide SectionConfig, held in an AtomicReference in the companion, is the
 * shared widget state, and the companion setters write its title, type and items through getState.
 * onReceive acts on one decoded action: if the state has no items, it sets the type to 1 and has
 * WidgetUpdater update and notify, then refreshes Ad in either case.
 */
package com.brabevia.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.feed2.ChannelState
import app.crypto.strings.decryptBase64
import app.feed.cpu.SectionConfig
import app.log.Logger2
import app.news.card.NewsCard
import app.text.BuilderUtils
import app.widget.dateinfo.DateWidgetViews
import app.widget.dateinfo.refresh.Ad
import app.widget.update.WidgetUpdater
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicReference

/**
 * App widget provider that keeps the widget state in a shared reference and refreshes the widgets.
 */
class WidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Logger2.logInfo(ChannelState.instance, decryptBase64(byteArrayOf(), 185), decryptBase64(byteArrayOf(), 247))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger2.logInfo(ChannelState.instance, NativeStringDecoder.decodeString(byteArrayOf(), 237), decryptBase64(byteArrayOf(), 218))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger2.logInfo(ChannelState.instance, decryptBase64(byteArrayOf(), 84), NativeStringDecoder.decodeString(byteArrayOf(), 126))
        // onDisabled runs when the last widget instance is removed, which pairs this release with
        // the Ad.start call in onEnabled.
        Ad.release()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger2.logInfo(ChannelState.instance, decryptBase64(byteArrayOf(), 126), decryptBase64(byteArrayOf(), 163))
        Ad.start()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so AppWidgetProvider still sends the standard widget broadcasts to the
        // other callbacks, and the code below only adds to that.
        super.onReceive(context, intent)
        if (context == null || intent == null) {
            return
        }
        // A broadcast without an action is ignored before anything is logged.
        val action = intent.action ?: return
        Logger2.logInfo(
            ChannelState.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 215),
            BuilderUtils.appendDecoded(byteArrayOf(), 192, StringBuilder(), action)
        )
        // Every action except the one decoded key returns here, so the refresh below runs only for
        // that action.
        if (action != decryptBase64(byteArrayOf(), 206)) {
            return
        }
        val currentItems = getState().items
        // A null or empty item list sets type 1 and runs an updater pass. A non-empty list goes
        // straight to Ad.refresh, which runs in both cases.
        if (currentItems.isNullOrEmpty()) {
            setLevel(1)
            val updater = WidgetUpdater
            updater.update()
            updater.notifyDataChanged()
        }
        Ad.refresh()
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Logger2.logInfo(ChannelState.instance, decryptBase64(byteArrayOf(), 190), NativeStringDecoder.decodeString(byteArrayOf(), 197))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger2.logInfo(ChannelState.instance, NativeStringDecoder.decodeString(byteArrayOf(), 112), NativeStringDecoder.decodeString(byteArrayOf(), 199))
        // The log entry is written before this check, so a call with a missing argument is still
        // logged but updates nothing.
        if (context == null || appWidgetManager == null || appWidgetIds == null) {
            return
        }
        for (appWidgetId in appWidgetIds) {
            // A new DateWidgetViews is built and updated for each id, so no views object is shared
            // between widgets.
            val views = DateWidgetViews()
            views.update()
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    companion object {
        /**
         * Starts with a default SectionConfig, and the companion setters change this one object in
         * place rather than replacing it.
         */
        private val stateRef: AtomicReference<SectionConfig> = AtomicReference(SectionConfig())

        @JvmField
        val TAG_PREFIX = decryptBase64(byteArrayOf(), 2)

        @JvmField
        val TAG_BACKGROUND = decryptBase64(byteArrayOf(), 162)

        @JvmField
        val TAG_GROUP = NativeStringDecoder.decodeString(byteArrayOf(), 55)

        fun setText(text: String?) {
            // A null title is stored as an empty string.
            getState().title = text ?: ""
        }

        fun setLevel(level: Int) {
            getState().type = level
        }

        fun setEntries(entries: List<NewsCard>) {
            getState().setItemsAndType(entries)
        }

        /**
         * Returns the shared widget state, creating and storing a new one if none is set.
         */
        fun getState(): SectionConfig {
            // The fallback runs only when the reference holds null. Otherwise get returns the
            // instance already stored.
            return stateRef.get() ?: run {
                val fresh = SectionConfig()
                stateRef.set(fresh)
                fresh
            }
        }
    }
}
