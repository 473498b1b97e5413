/*
 * Fetches two remote results through PopupManager on NetworkScope and stores each one as a
 * Resource in AdConfigHolder: syncState holds an InfoBundle built from a record, and preloadState
 * holds PreloadPlacements built from a group. Fetch failures are caught and stored as error
 * Resources instead of being thrown to the caller. After refreshOnce publishes preloadState, it
 * calls resumeSync and then startSync. Those two methods push ads into AdManager, one from
 * AdPreloadCache and the other from AdPreloadHolder's store. Each push pass is guarded by its own
 * AtomicBoolean, and nothing here clears either flag, so each pass can launch only once per
 * process.
 */
package app.sync.refresh

import app.base.startup.lifecycle.ActivityTracker
import app.core.ads.preload.queue.cache.AdEntry
import app.ads.preload.cache.AdPreloadCache
import ads.queue.AdManager
import app.state.Resource
import app.core.common.info.data.AdPreloadHolder
import app.core.common.info.data.config.AdConfigHolder
import app.core.common.info.data.log.AdLogger
import app.info.model.InfoBundle
import app.info.value.AdData
import app.info.value.PreloadPlacements
import app.info.value.InfoValue
import app.core.common.network.NetworkScope
import app.notice.popup.remote.manager.PopupManager
import app.notice.popup.remote.model.PopupGroup
import app.notice.popup.remote.model.PopupRecord
import app.common.text.codec.impl.TextDecoder
import app.util.format.text.TextBuilder
import com.oh.xbt.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object SyncController {

    @JvmField
    val TAG = TextDecoder.decode(byteArrayOf(36, 75, 125, -88, -73, -111, -17, 64, -4, 43, -20, -23, 61, 72, -110, 32, 71, -39, -97, 107, 65, 102, -21, -91, 54, 10, 53, 63, -114, -43, 93, -29, -63, 65, -11, -76, -97, -106, 83), 196)

    /**
     * Set by resumeSync just before it launches the delayed cache push. Once set, every later
     * resumeSync call returns null.
     */
    private val fetchStarted = AtomicBoolean(false)

    /**
     * Set by startSync just before it launches the store push. Once set, every later startSync
     * call returns null.
     */
    private val flushStarted = AtomicBoolean(false)

    /**
     * Unless force is true, the fetch is skipped whenever syncState already holds any Resource.
     * That includes an earlier error, so a failed fetch is only retried by a forced call.
     */
    fun refresh(force: Boolean) {
        AdLogger.logInfo(StringDecoder.decode(byteArrayOf(-82, 95, 59, -84, -117, -57, -18, -87, 122, -23, -16, -32, 84, 65), 218), TextBuilder.buildRefreshLog(byteArrayOf(-31, 67, 74, -89, -10, 13, 110, -79, 3, 70, 77, -15, 110, 12), 92, StringBuilder(), force))
        if (!force && AdConfigHolder.getInstance().syncState.value != null) {
            return
        }
        // The launch is asynchronous, so the caller returns before syncState changes.
        NetworkScope.launch {
            val resource = try {
                val response = PopupManager.getInstance().getRecord()
                val entry = buildEntry(response)
                Resource.success(entry)
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.error(message = e.message)
            }
            // Written on both success and failure, so a non-null syncState only means that a fetch
            // has finished.
            AdConfigHolder.getInstance().syncState.setValue(resource)
        }
    }

    /**
     * Copies four string fields from the record into a new InfoBundle. Any field the record lacks
     * falls back to an empty string, so this step never fails because of a missing field.
     */
    suspend fun buildEntry(record: PopupRecord): InfoBundle {
        val entry = InfoBundle()
        entry.name = (record.getString(StringDecoder.decode(byteArrayOf(-63, 81, 99, -9, 121, 42, 69, -122, 46, 8), 91), ""))
        entry.type = (record.getString(TextDecoder.decode(byteArrayOf(-107, -93, -8, -80, -7, -99, -71), 247), ""))
        entry.value = (record.getString(StringDecoder.decode(byteArrayOf(-72, -15, -62, 67, 63, -70), 191), ""))
        entry.key = (record.getString(TextDecoder.decode(byteArrayOf(-22, -91, -23, 69, 99, -7), 233), ""))
        AdLogger.logInfo(TextDecoder.decode(byteArrayOf(-36, -46, 69, 10, 25, 5, 60, 74, 43, -74), 79), TextDecoder.decode(byteArrayOf(-64, -51, -22, 91, -5, -82, -96, -20, -43, 112, -53, -77), 111) + entry)
        return entry
    }

    /**
     * A null or empty item list throws NullPointerException, which refreshOnce catches and stores
     * as an error Resource. The filtering itself runs on Dispatchers.IO.
     */
    suspend fun convertResponse(group: PopupGroup): PreloadPlacements {
        val items = group.getItems()
        if (items == null || items.isEmpty()) {
            throw NullPointerException(TextDecoder.decode(byteArrayOf(-60, 96, -109, 27, -77, 62, -47, -81, -1, 89), 200))
        }
        return withContext(Dispatchers.IO) {
            val list = ArrayList<InfoValue>()
            items.forEach { item ->
                val key = item.key
                // Each later field is read only if the earlier one is non-null. An item is kept
                // only when key, type and value are all present, and order is preserved. For
                // example, three items where one has a null type produce a list of two.
                val type = if (key != null) item.type else null
                val value = if (type != null) item.value else null
                if (key != null && type != null && value != null) {
                    list.add(InfoValue(key, type, value))
                }
            }
            AdLogger.logInfo(StringDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(-11, 66, -112, -116, -34, 95, 56, 107, 104, -82, -52), 221) + list.size + "]")
            AdLogger.logList(StringDecoder.decode(byteArrayOf(-95, 94, -40, 59, 1, 76, 61, 86, 127, -70), 70), list)
            PreloadPlacements(list)
        }
    }

    /**
     * Uses the same force rule as refresh, but checks preloadState instead of syncState.
     */
    fun refreshOnce(force: Boolean) {
        AdLogger.logInfo(TextDecoder.decode(byteArrayOf(-29, -102, -122, 23, -110, 55, 48, -111, -40, -39, 94, -37), 124), TextBuilder.buildRefreshOnceLog(byteArrayOf(71, -71, -48, -108, -65, -22, -20, -7, -79, -66, 99, -62, -20), 108, StringBuilder(), force))
        if (!force && AdConfigHolder.getInstance().preloadState.value != null) {
            return
        }
        NetworkScope.launch {
            val resource = try {
                val group = PopupManager.getInstance().getGroup()
                val result = convertResponse(group)
                Resource.success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.error(message = e.message)
            }
            // This must happen before resumeSync, which reads preloadState and schedules its push
            // only when the value is a success.
            AdConfigHolder.getInstance().preloadState.setValue(resource)
            resumeSync()
            // Runs whether the group fetch succeeded or failed, because startSync depends only on
            // the store.
            startSync()
        }
    }

    /**
     * Returns null without launching if the push already started, the store isn't ready, or the
     * store has no entries. The flag is set only after these checks pass, so a later call can
     * still start the push once the store fills.
     */
    fun startSync(): Job? {
        if (flushStarted.get()) {
            return null
        }
        if (!AdPreloadHolder.getStore().isReady()) {
            AdLogger.logWarn(TextDecoder.decode(byteArrayOf(53, -109, -82, -86, 38, -20, 87, 14, 66, 45, -103, -120, -112, 101), 195), TextDecoder.decode(byteArrayOf(99, 124, 59, -120, 51, -96, -43, 65, 23, 71, -72, 4, 100, 88), 95))
            return null
        }
        val entries = AdPreloadHolder.getStore().getEntries()
        if (entries == null || entries.isEmpty()) {
            AdLogger.logWarn(TextDecoder.decode(byteArrayOf(79, 45, 95, -48, 4, 94, -55, 86, 43, 2, 75, -78, -99, 48), 26), StringDecoder.decode(byteArrayOf(123, 123, 59, 106, -34, 28, 17, -2, -121, -32), 86))
            return null
        }
        flushStarted.set(true)
        return NetworkScope.launch {
            entries.forEach { entry ->
                AdLogger.logInfo(StringDecoder.decode(byteArrayOf(110, 63, 104, -110, -77, 25), 7), StringDecoder.decode(byteArrayOf(-43, -52, 64, -106, 76, 2, 110, -86, -20, -79, -55), 215) + entry)
                // Each store entry is wrapped in an AdEntry whose AdData is built from that
                // entry's key.
                AdManager.getInstance().push(AdEntry(AdData(entry.getKey()), entry))
            }
        }
    }

    /**
     * Returns a Job only when preloadState is a success and ActivityTracker reports a resumed
     * activity. Otherwise it logs a warning and leaves the flag unset, so a later call can still
     * start the push.
     */
    fun resumeSync(): Job? {
        if (fetchStarted.get()) {
            return null
        }
        val providers = AdConfigHolder.getInstance().preloadState.value
        if (providers != null && providers.isSuccess) {
            val foreground = ActivityTracker.getInstance().isResumed()
            if (foreground) {
                fetchStarted.set(true)
                return NetworkScope.launch {
                    // Waits 5000 ms before reading the cache. If the cache returns null, nothing
                    // is pushed.
                    delay(5000L)
                    val items = AdPreloadCache.getInstance().getAds()
                    AdLogger.logInfo(TextDecoder.decode(byteArrayOf(123, 50, 99, -17, -42, 114, 120, -35, -105, -74), 89), StringDecoder.decode(byteArrayOf(28, 59, 10, 118, -70, 102, -22, -10, 49), 101) + items?.size + "]")
                    items?.forEach { item ->
                        AdManager.getInstance().push(item)
                    }
                }
            }
            // Reached only when preloadState succeeded but the tracker is not resumed, because the
            // resumed case has already returned its Job.
            val tag = StringDecoder.decode(byteArrayOf(), 44)
            val builder = StringBuilder()
            TextBuilder.appendForegroundLog(byteArrayOf(48, -17, 111, -96, -56, -10, -118), 7, builder, foreground)
            AdLogger.logWarn(tag, builder.append(StringDecoder.decode(byteArrayOf(16, 111, 113, -65, -54, -117, 20, -113, 71), 226)).toString())
        } else {
            AdLogger.logWarn(TextDecoder.decode(byteArrayOf(93, -31, -101, 89, -53, 23, 66, -13, -31, -37, -102, -76), 122), StringDecoder.decode(byteArrayOf(-41, 55, -121, 109, -121, -72, 79, -111, 85, 93, -92, 72), 120) + providers?.isSuccess + StringDecoder.decode(byteArrayOf(70, -80, 30, -57, 5), 16))
        }
        return null
    }
}
