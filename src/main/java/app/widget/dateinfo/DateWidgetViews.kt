/*
 * Fills a home-screen date widget's remote views and attaches its click actions and list adapter.
 * update first writes the date text and weekday name from one Calendar reading, then reads the
 * provider's state to set the title and click targets, then binds the collection view to
 * GridWidgetService. Format patterns and extra keys come from decoded strings, not literals. Each
 * activity PendingIntent uses its own request code (0, 1, 3), so two intents aimed at
 * FragmentHostActivity stay separate under FLAG_UPDATE_CURRENT instead of one overwriting the
 * other's extras.
 */
package app.widget.dateinfo

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.crypto.cipher.AppContext
import app.lifecycle.dispatch.DPSdkInitializer
import app.crypto.strings.decryptBase64
import com.datewidget.app.R
import com.welbetra.GridWidgetService
import com.welbetra.WebPageActivity
import com.cylanex.search.SearchActivity
import com.m.codec.NativeStringDecoder
import com.brabevia.host.FragmentHostActivity
import com.brabevia.widget.WidgetProvider
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateWidgetViews : RemoteViews(
    AppContext.instance.context.packageName,
    R.layout.o3a
) {

    companion object {
        /**
         * The weekdays array has an empty slot at index 0 because Calendar.SUNDAY is 1, so drop(1)
         * leaves seven names with Sunday at index 0, taken from the default locale when the
         * companion loads.
         */
        val dayNames: List<String> = DateFormatSymbols.getInstance().weekdays.drop(1)

        @JvmField
        val keyPrefix: String = decryptBase64(byteArrayOf(), 29)
    }

    private fun bindListAdapter() {
        val ref = AppContext.instance
        val appCtx = ref.context

        // Unique data URI so each widget instance gets its own adapter
        val serviceIntent =
            Intent(appCtx, GridWidgetService::class.java).apply {
                // Adapter intents are compared with filterEquals, which ignores extras but
                // includes data, so the intent's own URI form is set as its data.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

        setRemoteAdapter(R.id.ay1, serviceIntent)

        val activityIntent =
            Intent(appCtx, FragmentHostActivity::class.java)

        activityIntent.putExtra(
            decryptBase64(byteArrayOf(), 65),
            R.id.ay1
        )

        // The adapter's per-item fill-in intents are merged into this template when a list item is
        // clicked; request code 3 keeps it apart from the other FragmentHostActivity intent.
        val pendingTemplate =
            PendingIntent.getActivity(
                appCtx,
                3,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        setPendingIntentTemplate(R.id.ay1, pendingTemplate)
    }

    private fun updateDate() {
        val cal = Calendar.getInstance()

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0 to 6 to index dayNames;
        // for example, Wednesday is 4, which gives index 3.
        val dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1

        val fullFormat = SimpleDateFormat(
            decryptBase64(byteArrayOf(), 35),
            Locale.getDefault()
        )

        val dayFormat = SimpleDateFormat(
            NativeStringDecoder.decodeString(byteArrayOf(), 218),
            Locale.getDefault()
        )

        // Both formatters read the same cal.time, so all three text fields describe one instant.
        val currentText = fullFormat.format(cal.time)

        setTextViewText(R.id.sdg, currentText)

        setTextViewText(R.id.s13, dayNames[dayIndex])

        setTextViewText(
            R.id.gg_,
            dayFormat.format(cal.time)
        )
    }

    private fun bindActions() {
        val ref = AppContext.instance
        val appCtx = ref.context

        // The state is read once, so the title, the search extra and the choice of target all come
        // from the same snapshot.
        val state =
            WidgetProvider.getState()

        // An empty title falls back to a decoded prefix followed by the subtitle.
        val title: String =
            if (state.title.isNotEmpty()) {
                state.title
            } else {
                decryptBase64(byteArrayOf(), 153) + state.subtitle
            }

        setTextViewText(R.id.bq0, title)

        val openSearchIntent =
            Intent(appCtx, SearchActivity::class.java).apply {
                putExtra(
                    NativeStringDecoder.decodeString(byteArrayOf(), 104),
                    state.title
                )
            }

        setOnClickPendingIntent(
            R.id.bq0,
            PendingIntent.getActivity(
                appCtx,
                0,
                openSearchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // A non-empty title opens WebPageActivity with the title, the app id resolved from it and
        // the int 2; otherwise FragmentHostActivity gets the subtitle.
        val outIntent: Intent =
            if (state.title.isNotEmpty()) {

                Intent(appCtx, WebPageActivity::class.java).apply {

                    putExtra(
                        decryptBase64(byteArrayOf(), 163),
                        state.title
                    )

                    putExtra(
                        decryptBase64(byteArrayOf(), 148),
                        DPSdkInitializer.resolveAppId(state.title)
                    )

                    putExtra(decryptBase64(byteArrayOf(), 12), 2)
                }

            } else {

                Intent(appCtx, FragmentHostActivity::class.java).apply {
                    putExtra(
                        decryptBase64(byteArrayOf(), 223),
                        state.subtitle
                    )
                }
            }

        setOnClickPendingIntent(
            R.id.rk5,
            PendingIntent.getActivity(
                appCtx,
                1,
                outIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // This is a broadcast back to the provider with a custom action, so clicking k_p triggers
        // a refresh instead of opening a screen.
        val refreshIntent =
            Intent(appCtx, WidgetProvider::class.java).apply {
                action = decryptBase64(byteArrayOf(), 206)
            }

        setOnClickPendingIntent(
            R.id.k_p,
            PendingIntent.getBroadcast(
                appCtx,
                2,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * Dates go first, then actions, then the adapter; each step only adds view actions to this
     * RemoteViews.
     */
    fun update() {
        updateDate()
        bindActions()
        bindListAdapter()
    }
}
