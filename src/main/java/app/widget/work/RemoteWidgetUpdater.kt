/*
 * Builds the home-screen widget's RemoteViews from a shared list of news cards and schedules
 * one-time WorkManager jobs to refresh it. The companion object holds process-wide state: a
 * SectionConfig fed by setItems, setDisplayMode and setSource, and a last-update timestamp in
 * seconds. buildRemoteViews reads the items from that holder, picks two different cards, sets
 * their hot words as text and downloads their images one after the other through loadBitmap before
 * it returns. enqueueUpdateWork builds a WidgetUpdateWorker request but submits it only when
 * isIntervalElapsed allows it, replacing any pending work under the same unique name.
 */
package app.widget.work

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.crypto.strings.decryptBase64
import app.feed.cpu.SectionConfig
import app.log.Logger2
import app.news.card.NewsCard
import com.dlsj.mfwfyjl.R
import com.rendador.receiver.ActionReceiver
import com.m.codec.NativeStringDecoder
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteWidgetUpdater {

    /**
     * Downloads and decodes on the IO dispatcher, then calls onBitmapLoaded on the caller's
     * context. Exceptions from opening the connection, the cast to HttpURLConnection, the read, or
     * from onBitmapLoaded itself all go to onError. Because the call suspends until decoding
     * finishes, the caller's views already hold the bitmap when it returns.
     */
    suspend fun loadBitmap(
        url: String,
        onBitmapLoaded: (android.graphics.Bitmap) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val bitmap = withContext(Dispatchers.IO) {
                URL(url).openConnection().let { connection: URLConnection ->
                    val httpConnection = connection as HttpURLConnection
                    val inputStream = httpConnection.inputStream
                    // use closes the stream after decoding, whether decoding succeeds or throws.
                    inputStream.use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                }
            }
            onBitmapLoaded(bitmap)
        } catch (e: Exception) {
            onError(e)
        }
    }

    // Picks two different random values in [min, max].
    fun pickDistinctIndices(min: Int, max: Int): Pair<Int, Int> {
        val idx1 = Random.nextInt(min, max + 1)
        var idx2: Int
        // Redraws until the second value differs from the first, so it needs max > min or the loop
        // never ends. For [0, 1] each redraw has an even chance of ending the loop.
        do {
            idx2 = Random.nextInt(min, max + 1)
        } while (idx2 == idx1)
        return idx1 to idx2
    }

    suspend fun buildRemoteViews(context: Context): RemoteViews = withContext(Dispatchers.IO) {
        val remoteViews = RemoteViews(context.packageName, R.layout.qjv)
        val currentItems = getInstance().items

        // The click intent is set before the item check, so the widget reacts to taps even when it
        // has too few items to show.
        remoteViews.setOnClickPendingIntent(
            R.id.uoy,
            ActionReceiver.createPendingIntent(context, NativeStringDecoder.decodeString(byteArrayOf(), 46))
        )

        // Two cards are needed because pickDistinctIndices needs at least two choices. In this
        // case the views come back with only the click handler set.
        if (currentItems.isNullOrEmpty() || currentItems.size < 2) {
            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 19), decryptBase64(byteArrayOf(), 228))
            return@withContext remoteViews
        }

        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 100), decryptBase64(byteArrayOf(), 9) + currentItems.size)
        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 189), decryptBase64(byteArrayOf(), 32) + currentItems)

        // With 5 items, both indices fall in 0..4 and never match, so the two slots never show the
        // same card.
        val (idxA, idxB) = pickDistinctIndices(0, currentItems.size - 1)

        remoteViews.setTextViewText(R.id.mv9, currentItems[idxA].hotWord)
        val imageA = currentItems[idxA].hotImage

        imageA?.let { imgUrl ->
            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 253), NativeStringDecoder.decodeString(byteArrayOf(), 113) + imgUrl)
            // loadBitmap suspends until the download ends, so image A is applied before card B is
            // handled. A failed download leaves the image view as the layout defines it, because
            // onError does nothing.
            loadBitmap(
                url = imgUrl,
                onBitmapLoaded = { bitmap ->
                    Logger2.log(decryptBase64(byteArrayOf(), 87), NativeStringDecoder.decodeString(byteArrayOf(), 5))
                    remoteViews.setImageViewBitmap(R.id.ak5, bitmap)
                },
                onError = { }
            )
        }

        remoteViews.setTextViewText(R.id.uls, currentItems[idxB].hotWord)
        val imageB = currentItems[idxB].hotImage

        imageB?.let { imgUrl ->
            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 50), NativeStringDecoder.decodeString(byteArrayOf(), 20) + imgUrl)
            loadBitmap(
                url = imgUrl,
                onBitmapLoaded = { bitmap ->
                    Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 240), NativeStringDecoder.decodeString(byteArrayOf(), 147))
                    remoteViews.setImageViewBitmap(R.id.gko, bitmap)
                },
                onError = { }
            )
        }

        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 19), decryptBase64(byteArrayOf(), 228))
        remoteViews
    }

    companion object {
        @JvmField
        val workTag = NativeStringDecoder.decodeString(byteArrayOf(), 92)

        private var scheduled = false

        const val REFRESH_INTERVAL_SECONDS = 60L

        private val instanceRef = AtomicReference(SectionConfig())

        /**
         * Logs the list size, which is null when items is null, then hands the list to
         * setItemsAndType.
         */
        fun setItems(items: List<NewsCard>?) {
            Logger2.log(decryptBase64(byteArrayOf(), 212), decryptBase64(byteArrayOf(), 219) + items?.size)
            getInstance().setItemsAndType(items)
        }

        fun setDisplayMode(mode: Int) {
            getInstance().type = mode
        }

        fun setSource(source: String?) {
            getInstance().title = source.orEmpty()
        }

        /**
         * Returns the held SectionConfig. If the reference is null, it creates a new one and
         * stores it.
         */
        fun getInstance(): SectionConfig {
            return instanceRef.get() ?: SectionConfig().also { instanceRef.set(it) }
        }

        /**
         * -1 means no update has been recorded yet. Other values are epoch seconds written by
         * isIntervalElapsed.
         */
        private var lastUpdateTime: Long = -1

        fun setLastUpdateTime(time: Long) {
            lastUpdateTime = time
        }

        fun getLastUpdateTime(): Long {
            return lastUpdateTime
        }

        @JvmStatic
        fun enqueueUpdateWork(context: Context, delaySeconds: Long) {
            val builder = OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
            // Only a positive delay is applied. Zero or a negative value leaves the request with
            // no initial delay.
            val requestBuilder = if (delaySeconds > 0L) {
                builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            } else {
                builder
            }
            // Linear backoff with a 10-second base is used for retries.
            val workRequest = requestBuilder
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag(decryptBase64(byteArrayOf(), 188))
                .build()

            // The time check allows at most one enqueue per 10 seconds. A call inside that window
            // is dropped, not deferred, even though its request was already built.
            if (isIntervalElapsed(10L)) {
                Logger2.log(decryptBase64(byteArrayOf(), 193), NativeStringDecoder.decodeString(byteArrayOf(), 207))
                // REPLACE cancels any pending work under this unique name, so only the newest
                // request stays queued.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    NativeStringDecoder.decodeString(byteArrayOf(), 126),
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            } else {
                Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 86), decryptBase64(byteArrayOf(), 43))
            }
        }

        // Returns true, and records the current time, on the first call or once more than
        // intervalSeconds have passed since the last recorded update.
        @JvmStatic
        fun isIntervalElapsed(intervalSeconds: Long): Boolean {
            val nowSeconds = System.currentTimeMillis() / 1000
            val currentLastUpdateTime = getLastUpdateTime()

            if (currentLastUpdateTime == -1L) {
                setLastUpdateTime(nowSeconds)
                return true
            } else {
                // The comparison is strict. If the last update was at 100 with an interval of 10,
                // a check at 110 gives false and one at 111 gives true. A false result keeps the
                // old timestamp, so the window is always measured from the last accepted call.
                val shouldUpdate = (nowSeconds - getLastUpdateTime()) > intervalSeconds

                if (shouldUpdate) {
                    setLastUpdateTime(nowSeconds)
                }
                return shouldUpdate
            }
        }
    }
}
