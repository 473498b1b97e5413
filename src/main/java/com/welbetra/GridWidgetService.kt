/*
 * Supplies the item views for a grid app widget. The factory copies WidgetProvider's state into
 * appWidgetId and items in onCreate and again on each onDataSetChanged. getViewAt then binds one
 * GridItemRemoteViews from the position, the matching item and that id.
 */
package com.welbetra

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.crypto.strings.decryptBase64
import app.log.logInfo
import app.news.card.NewsCard
import app.binding.feed2.ChannelState
import app.widget.host.grid.view.item.remote.GridItemRemoteViews
import com.brabevia.widget.WidgetProvider
import com.m.codec.NativeStringDecoder

class GridWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory =
        GridViewsFactory(this)

    class GridViewsFactory(private val context: Context) : RemoteViewsFactory {

        private var appWidgetId: Int = 0
        companion object {
            @JvmField
            val logTag = decryptBase64(byteArrayOf(), 153)
        }
        // Stays null until onCreate runs.
        private var items: List<NewsCard>? = null

        override fun getViewTypeCount(): Int = 1

        override fun getViewAt(position: Int): RemoteViews {
            // The grid always reports eight cells, so positions past the list bind a null item;
            // with five items, positions 5 to 7 get null.
            val item = items?.getOrNull(position)
            ChannelState.instance.logInfo(decryptBase64(byteArrayOf(), 43), NativeStringDecoder.decode(byteArrayOf(), 29) + item)
            return GridItemRemoteViews().apply { bind(position, item, appWidgetId) }
        }

        override fun getItemId(position: Int) = position.toLong()

        override fun onCreate() {
            ChannelState.instance.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 42),
                NativeStringDecoder.decode(byteArrayOf(), 165)
            )
            val state = WidgetProvider.getState()
            // The widget id passed to each item comes from the state's type field.
            appWidgetId = state.type
            items = state.items
        }

        override fun onDataSetChanged() {
            ChannelState.instance.logInfo(
                decryptBase64(byteArrayOf(), 58),
                decryptBase64(byteArrayOf(), 4)
            )
            val state = WidgetProvider.getState()
            appWidgetId = state.type
            items = state.items
        }

        override fun onDestroy() {
            ChannelState.instance.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 122),
                decryptBase64(byteArrayOf(), 186)
            )
        }

        override fun getLoadingView(): RemoteViews? = null
        override fun getCount(): Int = 8
        // Item ids are just positions, so they are not stable across data changes.
        override fun hasStableIds(): Boolean = false
    }

}
