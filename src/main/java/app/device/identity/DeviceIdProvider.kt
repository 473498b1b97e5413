/*
 * Serves device identifier queries from DeviceInfo and related singletons, but only after init has
 * run once. init stores the context, starts the base class and the startup manager, reports a
 * stats event, and registers two callbacks. Before init, each identifier getter logs and returns a
 * fixed fallback string. The ids listener refreshes the cached advertising id and stored hash,
 * decides whether the id is usable, passes it to a playback provider and reports it. That listener
 * and a session observer both feed one LiveData, which stops changing once it holds true.
 */
package app.device.identity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.core.AdManager
import app.ads.service.model.AdResponse
import app.binding4.RouteStore
import app.bootstrap.StatsReporter
import app.crypto.strings.StringDecoder
import app.device.androidid.AndroidIdStore
import app.dispatch.SdkDispatcher
import app.logging.Logger2
import app.playback.PlaybackProvider
import app.session.store.SessionRepository
import app.startup.StartupManager
import com.welbetra.DeviceInfo
import com.m.codec.NativeStringDecoder
import sdk.device.impl.DeviceInfoImpl
import java.util.concurrent.atomic.AtomicBoolean

class DeviceIdProvider : DeviceInfoImpl() {
    private var context: Context? = null
    /**
     * Lets the body of init run only for the first caller, even across threads. The guarded
     * getters return their fallbacks until it is set.
     */
    private val initialized = AtomicBoolean(false)
    private var cachedDeviceId: String = ""
    private var cachedOaid: String = ""
    private val supported = MutableLiveData<Boolean>()

    override fun init(context: Context) {
        // Returning on repeat calls stops registerCallbacks from adding a second listener and a
        // second forever-observer, which would handle each update twice.
        if (!initialized.compareAndSet(false, true)) return
        this.context = context
        super.init(context)
        StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 89))
        StartupManager.getLazyInstance().onAppCreate(context)
        registerCallbacks()
    }

    override fun release() {}
    override fun bindActivity(activity: Activity?) {}
    override fun unbindActivity(activity: Activity?) {}
    override fun getDeviceId(): String {
        // Before init this logs and returns a fixed fallback instead of reading DeviceInfo.
        if (!initialized.get()) {
            Logger2.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 133), StringDecoder.decryptBase64(byteArrayOf(), 239))
            return StringDecoder.decryptBase64(byteArrayOf(), 43)
        }
        return DeviceInfo.getDeviceIdFallback() ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(StringDecoder.decryptBase64(byteArrayOf(), 62), NativeStringDecoder.decodeString(byteArrayOf(), 158))
            return StringDecoder.decryptBase64(byteArrayOf(), 8)
        }
        return DeviceInfo.getImeiCached()
    }

    fun getSafeDeviceId(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 36), StringDecoder.decryptBase64(byteArrayOf(), 30))
            return NativeStringDecoder.decodeString(byteArrayOf(), 164)
        }
        var id: String?
        try {
            // An exception here is treated like null, so it also ends in the hash branch below.
            id = DeviceInfo.getNumericDeviceId()
        } catch (e: Exception) {
            id = null
        }
        // Falls back to the device hash when no numeric id is available
        return if (id.isNullOrEmpty()) DeviceInfo.getDeviceHash() else id
    }

    fun getDeviceHash(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(StringDecoder.decryptBase64(byteArrayOf(), 174), StringDecoder.decryptBase64(byteArrayOf(), 70))
            return NativeStringDecoder.decodeString(byteArrayOf(), 95)
        }
        return DeviceInfo.getDeviceHash()
    }

    fun getAndroidId(): String = AndroidIdStore.getAndroidId()
    /**
     * Both cached values start as "" and only the ids listener fills them. Until it fires, these
     * return "" rather than null.
     */
    fun getCachedOaid(): String? = cachedOaid
    fun getCachedDeviceId(): String? = cachedDeviceId
    fun getSupportedLiveData(): MutableLiveData<Boolean> = supported
    override fun getChannel(): String = DeviceInfo.getDeviceId()
    fun getNetworkType(): Int = DeviceInfo.getNetworkType()
    fun initDispatcher() { SdkDispatcher.getInstance().init() }
    fun saveAppKey(appKey: String) { AdManager.getInstance().saveAppKey(appKey) }
    fun setActiveFlag(flag: Int) { SdkDispatcher.getInstance().setActiveFlag(flag) }

    override fun trackActivity(activity: Activity?) {}
    fun observeConsent(): LiveData<Boolean> = StartupManager.getLazyInstance().observeConsent()

    private fun registerCallbacks() {
        AdManager.getInstance().addIdsListener { deviceId: String, oaid: String ->
            cachedDeviceId = DeviceInfo.getCachedAdvertisingId() ?: ""
            cachedOaid = DeviceInfo.getStoredHashM() ?: ""
            // The id counts as usable only if it is non-empty and matches neither of two fixed
            // strings. An empty id, for example, gives false.
            val ifaActive = cachedDeviceId.isNotEmpty() && cachedDeviceId != StringDecoder.decryptBase64(byteArrayOf(), 14) && cachedDeviceId != NativeStringDecoder.decodeString(byteArrayOf(), 186)
            Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 3) + cachedDeviceId + StringDecoder.decryptBase64(byteArrayOf(), 101) + cachedOaid + StringDecoder.decryptBase64(byteArrayOf(), 50) + ifaActive)
            // Only publish while no positive result has been posted yet
            if (supported.value == null || supported.value == false) supported.postValue(ifaActive)
            // The route must resolve to a PlaybackProvider or null. When it is null, setSourceUrl
            // is skipped.
            val provider = RouteStore.navigateTo<Any?>(StringDecoder.decryptBase64(byteArrayOf(), 45)) as PlaybackProvider?
            if (provider != null) provider.setSourceUrl(cachedDeviceId)
            StatsReporter.report(NativeStringDecoder.decodeString(byteArrayOf(), 75), hashMapOf(Pair(StringDecoder.decryptBase64(byteArrayOf(), 116), cachedDeviceId), Pair(NativeStringDecoder.decodeString(byteArrayOf(), 242), ifaActive.toString())))
        }
        SessionRepository.liveSession.observeForever { std: AdResponse? ->
            val valid = SessionRepository.hasValidSession(std)
            Logger2.log(StringDecoder.decryptBase64(byteArrayOf(), 77) + valid)
            // The ids listener uses the same rule, so whichever source first delivers true fixes
            // the value. postValue delivers later on the main thread, so the check sees the last
            // delivered value and not one still pending.
            if (supported.value == null || supported.value == false) supported.postValue(valid)
        }
    }

    companion object {
        @JvmField
        val LOG_TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 42)
        @JvmField
        val PREFERENCE_KEY: String = NativeStringDecoder.decodeString(byteArrayOf(), 174)
    }
}
