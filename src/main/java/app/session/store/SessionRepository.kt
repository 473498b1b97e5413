package app.session.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.crypto.strings.decryptBase64
import app.startup.monitor.AppHolder
import app.platform.common.base.util.logging.Logger2
import app.packageinfo.MetaDataCache
import app.bootstrap.AppInitializer
import app.bootstrap.StatsReporter
import app.ads.service.ApiServiceProvider
import app.ads.service.ConsentState
import app.ads.service.model.AdResponse
import com.google.gson.Gson
import com.m.codec.NativeStringDecoder
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiException

/**
 * SessionRepository centralises session retrieval and persistence.
 */
object SessionRepository {
    /**
     * Lazily opened key-value store that loadCachedSession reads and fetchSession writes to hold
     * session JSON.
     */
    val mmkv: MMKV by lazy { MMKV.mmkvWithID(decryptBase64(byteArrayOf(), 182)) }
    private val gson: Gson by lazy { AppHolder.container().gson() }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the Main dispatcher
     * lets launches set LiveData.value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val sessionLiveData = MutableLiveData<AdResponse>()
    private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 148)

    /**
     * Read-only view of sessionLiveData, so observers receive each session that resolveSession or
     * publishCachedSession posts.
     */
    val liveSession: LiveData<AdResponse> = sessionLiveData

    /**
     * Uses the cached session first and calls the network only when nothing is stored or parsing
     * fails; a null result is still posted to observers.
     */
    suspend fun resolveSession(): AdResponse? {
        val session = loadCachedSession() ?: fetchSession()
        // LiveData.value must be set on the main thread, so posting switches there after the fetch
        // has run on Default.
        withContext(Dispatchers.Main) { sessionLiveData.value = session }
        return session
    }

    /**
     * Returns false without posting when nothing is cached; otherwise it returns true at once
     * while the value is posted later on the main scope.
     */
    fun publishCachedSession(): Boolean {
        val cached = loadCachedSession() ?: return false
        scope.launch { sessionLiveData.value = cached }
        return true
    }

    /**
     * A null session or missing info compares as null, which yields false.
     */
    fun hasValidSession(session: AdResponse?): Boolean =
        session?.info?.result == decryptBase64(byteArrayOf(), 251)

    fun buildEndpoint(): Logger2.Endpoint =
        Logger2.buildEndpoint(NativeStringDecoder.decodeString(byteArrayOf(), 106))

    private fun loadCachedSession(): AdResponse? {
        // A missing key gives the empty default, so the empty check below covers both absent and
        // blank entries.
        val json = mmkv.getString(decryptBase64(byteArrayOf(), 130), "") ?: ""
        if (json.isEmpty()) return null
        // Corrupt JSON is treated like an empty cache, so resolveSession falls through to a fetch.
        return try {
            gson.fromJson(json, AdResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs on Dispatchers.Default, and any exception becomes a null result instead of propagating.
     */
    private suspend fun fetchSession(): AdResponse? = withContext(Dispatchers.Default) {
        try {
            val app = AppHolder.application()
            val host = MetaDataCache.getMetaDataOrDefault(
                app,
                decryptBase64(byteArrayOf(), 190),
                "",
            )
            var deviceId = AppInitializer.getDeviceToken()
            val oaid = AppInitializer.oaid
            val channelId_raw = AppInitializer.channelId

            // Without a device id, the channel id falls back to the raw channel id
            // and the device id to the OAID.
            val channelId_final: String
            // For example, with an empty device token, oaid "ab" and raw channel "c1", channelId
            // becomes "c1" and deviceId becomes "ab"; because oaid is non-empty, the device id
            // sent is "AB".
            if (deviceId.isEmpty()) {
                channelId_final = channelId_raw
                deviceId = oaid
            } else {
                channelId_final = deviceId
            }
            // The device id is only sent when an OAID is present; otherwise the raw channel id is sent.
            val requestDeviceId = if (oaid.isEmpty()) channelId_raw else deviceId

            // Every id is uppercased with Locale.ROOT so the request does not depend on the device
            // locale, and an empty OAID is sent as null.
            val response = ApiServiceProvider.service.queryAttribution(
                appName = host,
                key = decryptBase64(byteArrayOf(), 85),
                deviceId = requestDeviceId.uppercase(Locale.ROOT),
                channelId = channelId_final.uppercase(Locale.ROOT),
                oaid = if (oaid.isEmpty()) null else oaid.uppercase(Locale.ROOT)
            )

            // A response is reported and cached only when its result matches one of two values;
            // other responses are returned without being stored.
            if (response.info?.result == NativeStringDecoder.decodeString(byteArrayOf(), 49) || response.info?.result == decryptBase64(byteArrayOf(), 175)) {
                StatsReporter.report(
                    event = NativeStringDecoder.decodeString(byteArrayOf(), 164),
                    params = mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 22) to if (response.info?.result == NativeStringDecoder.decodeString(byteArrayOf(), 137)) decryptBase64(byteArrayOf(), 189) else decryptBase64(byteArrayOf(), 139)),
                )
                // Stores the whole response as JSON for later loadCachedSession calls.
                mmkv.putString(decryptBase64(byteArrayOf(), 30), gson.toJson(response))
            }
            response
        } catch (ex: Exception) {
            // An ApiException passes its error code to ConsentState before the failure is returned
            // as null.
            if (ex is ApiException) {
                ConsentState.markConsent(ex.errorCode)
            }
            null
        }
    }
}
