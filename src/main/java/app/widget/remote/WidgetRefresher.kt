/*
 * Refreshes a home-screen widget by scheduling background work and by filling a RemoteViews with
 * two randomly chosen stored articles. The companion object holds the state that every caller
 * shares: one WidgetContent holder for items, mode and title, and a last-run timestamp in seconds.
 * enqueueRefresh asks shouldRefresh, which both checks and advances that timestamp, so a second
 * call inside the window is dropped. buildRemoteViews reads the stored items, picks two distinct
 * indices, sets both titles and awaits each image download through loadBitmap, whose success
 * callback writes the bitmap into the same views.
 */
package app.widget.remote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.b.cke.IntentFactory
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.store.auth.Item
import app.widget.state.WidgetContent
import app.util.text.codec.bytes.ByteStringDecoder
import app.core.log.event.analytics.report.AnalyticsLogger

/**
 * 桌面小组件：内容刷新引擎。
 *
 * 规则：
 * - 每次随机取 2 条不重复内容（文字 + 图片）
 * - 10s 窗口内不重复入队
 */
class WidgetRefresher {

    companion object Scheduler {

        @JvmField
        val tag = ByteStringDecoder.decode(byteArrayOf(), 134)

    const val refreshIntervalSeconds = 60L

    private val instanceHolder = AtomicReference(WidgetContent())

    /**
     * setItemCount, saveArticles, setImageUrl and buildRemoteViews all go through this getter, so
     * they read and write the same WidgetContent.
     */
    val prefs: WidgetContent
      get() {
        var content = instanceHolder.get()
        if (content == null) {
          content = WidgetContent()
          instanceHolder.set(content)
        }
        return content
      }

    /**
     * -1 means no run yet; shouldRefresh treats it as a first run and returns true.
     */
    private var lastRunTimeSeconds: Long = -1L
    var lastRunTime: Long
        get() = lastRunTimeSeconds
        set(value) { lastRunTimeSeconds = value }

    fun setItemCount(count: Int) {
        prefs.setMode(count)
    }

    @JvmStatic
    fun shouldRefresh(intervalSeconds: Long): Boolean {
        // Wall-clock seconds, matching the unit of intervalSeconds.
        val now = System.currentTimeMillis() / 1000
        val last = lastRunTime
        return when {
            last == -1L -> {
                lastRunTime = now
                true
            }
            // The test is strictly greater: with last 100 and interval 10, now 111 passes and
            // stores 111, while now 110 returns false and leaves 100 stored.
            now - lastRunTime > intervalSeconds -> {
                lastRunTime = now
                true
            }
            else -> false
        }
    }

    fun saveArticles(list: List<Item>?) {
        // String concatenation with a null list renders its size as the text null; the null list
        // is still handed to applyItems.
        AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 9) + list?.size)
        prefs.applyItems(list)
    }

    fun setImageUrl(url: String?) {
        // A null URL is stored as an empty string, so setTitle never receives null.
        prefs.setTitle(url ?: "")
    }

    /** Build the refresh request and enqueue it, unless the last enqueue was within 10s. */
    @JvmStatic
    fun enqueueRefresh(context: Context, delaySeconds: Long) {
        var builder = OneTimeWorkRequest.Builder(RefreshWorker::class.java)
        // Zero or negative delays leave the request with no initial delay.
        if (delaySeconds > 0) builder = builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        // Retries back off linearly from 10 seconds.
        val request = builder
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
        .addTag(ByteStringDecoder.decode(byteArrayOf(), 126))
            .build()

        // The request is built either way; shouldRefresh also stores the current time, so a call
        // made within 10 seconds of the last accepted one is only logged.
        if (shouldRefresh(10)) {
            AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 219), ByteStringDecoder.decode(byteArrayOf(), 136))
            // REPLACE cancels any pending work under the same unique name and queues this request
            // in its place.
            WorkManager.getInstance(context).enqueueUniqueWork(
                StringDecoder.decode(byteArrayOf(), 81),
                ExistingWorkPolicy.REPLACE,
                request,
            )
        } else {
            AnalyticsLogger.log(StringDecoder.decode(byteArrayOf(), 83), ByteStringDecoder.decode(byteArrayOf(), 46))
        }
    }
    }

    /** Load a bitmap from the given URL on the IO dispatcher and report it to one of the callbacks. */
    suspend fun loadBitmap(
        url: String,
        onSuccess: (Bitmap) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        try {
            // Opening the connection and decoding run on the IO dispatcher; any Exception thrown
            // there is caught below and passed to onError.
            val bmp = withContext(Dispatchers.IO) {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.inputStream.use { BitmapFactory.decodeStream(it) }
            }
            onSuccess(bmp)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Build the widget RemoteViews with two randomly picked articles. */
    suspend fun buildRemoteViews(context: Context): RemoteViews = withContext(Dispatchers.IO) {
        // The whole build runs on the IO dispatcher, including the awaited downloads.
        val views = RemoteViews(context.packageName, R.layout.widget_articles)

        val items = prefs.getItems()

        // Click target of the whole widget
        val clickIntent = IntentFactory.instance.create(
            context,
            ByteStringDecoder.decode(byteArrayOf(), 190),
        )
        views.setOnClickPendingIntent(R.id.widget_root, clickIntent)

        // At least two items are required because pickDistinctIndices cannot find a second index
        // when min equals max.
        if (!items.isNullOrEmpty() && items.size >= 2) {
            // Log pool size and contents
            AnalyticsLogger.log(StringDecoder.decode(byteArrayOf(), 84), ByteStringDecoder.decode(byteArrayOf(), 42) + items.size)
            AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 11) + items)

            // Pick two distinct indices
            val (i1, i2) = pickDistinctIndices(0, items.size - 1)
            val article1 = items[i1]
            val article2 = items[i2]

            // First slot: text + image loaded from URL
            views.setTextViewText(R.id.first_title, article1.title)

            val imageUrl1 = article1.imageUrl
            if (imageUrl1 != null) {
                AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 207) + imageUrl1)
                // loadBitmap suspends until the download ends, so the bitmap is set on views
                // before views is returned, and the two images load one after the other.
                loadBitmap(
                    imageUrl1,
                    onSuccess = { bmp ->
                        AnalyticsLogger.log(StringDecoder.decode(byteArrayOf(), 63), ByteStringDecoder.decode(byteArrayOf(), 62))
                        views.setImageViewBitmap(R.id.first_image, bmp)
                    },
                    onError = { e -> },
                )
            }

            // Second slot: text + image loaded from URL
            views.setTextViewText(R.id.second_title, article2.title)

            val imageUrl2 = article2.imageUrl
            if (imageUrl2 != null) {
                AnalyticsLogger.log(StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 29) + imageUrl2)
                loadBitmap(
                    imageUrl2,
                    onSuccess = { bmp ->
                        AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 154))
                        views.setImageViewBitmap(R.id.second_image, bmp)
                    },
                    onError = { e -> },
                )
            }
        }

        AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 69))
        // With fewer than two items, only the click intent is set on the returned views.
        views
    }

    fun pickDistinctIndices(min: Int, max: Int): Pair<Int, Int> {
        // The upper bound of nextInt is exclusive, so max + 1 lets max be drawn; with min 0 and
        // max 4 each index is in 0..4.
        val i1 = kotlin.random.Random.nextInt(min, max + 1)
        var i2: Int
        // Redraws until the second index differs from the first, which requires max to be greater
        // than min.
        do {
            i2 = kotlin.random.Random.nextInt(min, max + 1)
        } while (i2 == i1)
        return Pair(i1, i2)
    }
}
