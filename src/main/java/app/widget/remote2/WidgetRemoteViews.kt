/*
 * Builds the widget's RemoteViews from the app package and layout. update first fills in the
 * clock, weekday and date, then the header text and its click targets from WidgetReceiver's
 * current state, then attaches the list's remote adapter and its row click template. Every
 * PendingIntent uses FLAG_UPDATE_CURRENT, so an intent rebuilt with the same request code replaces
 * the extras of the earlier one. Each click target has its own request code (0, 1, 2, 3), which
 * keeps the targets apart.
 */
package app.widget.remote2

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.common.text.codec.impl.TextDecoder
import app.feed.ads.UrlEncoder
import app.ui.theme.AppContext
import com.bbpm.WidgetReceiver
import com.dlsj.mfwfyjl.R
import com.ghd.lhdgcpss.DetailActivity
import com.oh.xbt.StringDecoder
import com.opzzdky.WidgetLaunchActivity
import com.opzzdky.WidgetListService
import com.vyun.ListActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WidgetRemoteViews : RemoteViews(AppContext.instance.context.packageName, R.layout.h4y) {

    companion object {
        @JvmField
        val widgetTag = StringDecoder.decode(byteArrayOf(), 76)

        /**
         * Indexed by Calendar.DAY_OF_WEEK minus one, so it needs seven entries, starting with
         * Sunday.
         */
        val weekdayNames: List<String> = arrayListOf()
    }

    private fun bindListAdapter() {
        val appContext = AppContext.instance
        val adapterIntent = Intent(appContext.context, WidgetListService::class.java).apply {
            // Intent comparison ignores extras but not data, so storing the intent's own URI form
            // in data makes the whole intent part of its identity.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        setRemoteAdapter(R.id.ik7, adapterIntent)

        val openItemIntent = Intent(appContext.context, WidgetLaunchActivity::class.java).apply {
            // The template carries the list view's id; on tap, Android merges a row's fill-in
            // intent into this template before launching WidgetLaunchActivity.
            putExtra(StringDecoder.decode(byteArrayOf(), 251), R.id.ik7)
        }
        val listTemplate = PendingIntent.getActivity(
            appContext.context,
            3,
            openItemIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setPendingIntentTemplate(R.id.ik7, listTemplate)
    }

    private fun bindHeader() {
        val state = WidgetReceiver.instance.getState()

        // An empty title falls back to a fixed prefix joined to the subtitle, so an empty title
        // with subtitle "A" shows the prefix followed by "A".
        val currentTitle = if (state.title.isNotEmpty()) state.title
        else TextDecoder.decode(byteArrayOf(), 14) + state.subtitle
        setTextViewText(R.id.u8i, currentTitle)

        val appContext = AppContext.instance
        val detailIntent = Intent(appContext.context, DetailActivity::class.java).apply {
            putExtra(TextDecoder.decode(byteArrayOf(), 22), state.title)
        }
        // Tapping the header text opens the detail screen with the title, which may be an empty
        // string.
        setOnClickPendingIntent(
            R.id.u8i, PendingIntent.getActivity(
                appContext.context,
                0,
                detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // With a title the list screen opens for it, otherwise the launch screen gets the subtitle
        val resultActivity: Intent
        val requestCode: Int
        if (state.title.isNotEmpty()) {
            resultActivity = Intent(appContext.context, ListActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 0), state.title)
                // The title is sent both plain and URL-encoded, along with a fixed integer extra
                // of 2.
                putExtra(StringDecoder.decode(byteArrayOf(), 33), UrlEncoder.encode(state.title))
                putExtra(TextDecoder.decode(byteArrayOf(), 135), 2)
            }

            requestCode = 1
        } else {
            resultActivity = Intent(appContext.context, WidgetLaunchActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 227), state.subtitle)
            }

            requestCode = 1
        }
        setOnClickPendingIntent(
            R.id.v46, PendingIntent.getActivity(
                appContext.context,
                requestCode,
                resultActivity,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // The refresh control sends an explicit broadcast with a fixed action straight to
        // WidgetReceiver rather than opening a screen.
        val refreshIntent = Intent(appContext.context, WidgetReceiver::class.java).apply {
            action = StringDecoder.decode(byteArrayOf(), 86)
        }
        setOnClickPendingIntent(
            R.id.pzf, PendingIntent.getBroadcast(
                appContext.context,
                2,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    private fun bindDate() {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val timeFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 32), Locale.getDefault())
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 161), Locale.getDefault())

        // Time and date are both formatted from one Calendar read, so the two texts always
        // describe the same moment.
        setTextViewText(R.id.tj2, timeFormat.format(calendar.time))
        // For example, Sunday has DAY_OF_WEEK 1 and maps to index 0, and Saturday has 7 and maps
        // to index 6.
        setTextViewText(R.id.pjb, weekdayNames[dayOfWeek - 1])
        setTextViewText(R.id.oiz, dateFormat.format(calendar.time))
    }

    /**
     * Each call reads the clock and receiver state again and resets every text, click target and
     * adapter on this object.
     */
    fun update() {
        bindDate()
        bindHeader()
        bindListAdapter()
    }
}
