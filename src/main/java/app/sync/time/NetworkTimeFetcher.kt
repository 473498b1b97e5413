/*
 * Obtains a network time from the Date header of a randomly chosen host and pairs it with the
 * local wall clock and uptime in a TimeRecord. syncTime drives the flow: fetchNetworkTime
 * connects, and cacheRecord keeps the result in memory and persists it through TimeRecordStore.
 * cachedRecord is loaded lazily from the store on first read.
 */
package app.sync.time

import android.os.SystemClock
import app.crypto.cipher.BaseAdManager
import app.crypto.strings.decryptBase64
import app.log.logInfo
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NetworkTimeFetcher {
    private val serverHosts = arrayListOf<String>()

    var cachedRecord: TimeRecord? = null
        get() {
            // The store is read only while no record is held, so a parse that returns null is
            // retried on every later read.
            if (field == null)
                field = TimeRecordStore.parseRecord(NativeStringDecoder.decodeString(byteArrayOf(), 186))
            return field
        }
        private set
    private fun cacheRecord(record: TimeRecord?) {
        // A null record leaves both the in-memory and the stored copy unchanged.
        if (record == null) return
        cachedRecord = record
        TimeRecordStore.writeRecord(
            decryptBase64(
                byteArrayOf(
                ),
                36
            ), record
        )
    }
    // Reads the server's Date header as the network time.
    @Throws(IOException::class)
    private fun fetchNetworkTime(): Long {
        val server = pickServer()
        BaseAdManager.logInfo(decryptBase64(
            byteArrayOf(),
            151
        ), BuilderUtils.prefixedMessage(byteArrayOf(), 194, StringBuilder(), server))
        val url = URL(server)
        val urlConnection = url.openConnection()
        if (urlConnection is HttpURLConnection) {
            urlConnection.requestMethod = decryptBase64(
                byteArrayOf(
                ),
                123
            )
        }
        // Each timeout is 3000 ms, so a slow host ends in an exception rather than waiting without
        // limit.
        urlConnection.readTimeout = 3000
        urlConnection.connectTimeout = 3000
        urlConnection.connect()
        // URLConnection.date is 0 when the response carries no Date header, and that 0 is still
        // cached by syncTime.
        return urlConnection.date
    }

    /**
     * randomOrNull yields null when no hosts have been added.
     */
    private fun pickServer(): String? = serverHosts.randomOrNull()

    companion object {
        @JvmField
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 31)
    }
    suspend fun syncTime(): Long {
        return try {
            val networkTime = fetchNetworkTime()
            val record = TimeRecord()
            record.networkTime = networkTime
            record.wallTime = System.currentTimeMillis()
            record.elapsedRealtime = SystemClock.elapsedRealtime()
            cacheRecord(record)
            networkTime
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        }
    }
}
