/*
 * Keeps the app's info provider and answers app facts from it, each getter returning "" or 0 until
 * a provider is stored. initialize stores the provider and the start-up version, starts the
 * provider and posts true to activeLiveData. initializeDeferred stores the same but parks the
 * Application and posts preload to the main thread, which starts the provider then. isStarted is
 * true only once a provider is stored and no start is pending.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.info.AppInfoProvider
import app.packageinfo.ProcessNameReader
import app.session.state.global.store.SessionState
import app.startup.monitor.AppHolder

/**
 * Holds the app's info provider and the app version that start-up ran last. [initialize] starts
 * the provider at once; [initializeDeferred] leaves it to [preload].
 */
object AppInitializer {
    private const val PREFS = "app.bootstrap.AppInitializer"
    private const val KEY_VERSION = "version"

    @JvmStatic
    val instance: AppInitializer get() = this

    @Volatile
    private var provider: AppInfoProvider? = null
    @Volatile
    private var pending: Application? = null

    /**
     * This is a private preferences file named after this object. getStoredVersion reads the
     * version that store writes, and gives "" before any write.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getStoredVersion(): String = prefs(AppHolder.getAppContext()).getString(KEY_VERSION, "") ?: ""

    fun getPackageName(): String = AppHolder.getAppContext().packageName

    fun getTaskName(): String = ProcessNameReader.getCurrentProcessName()

    private val active = MutableLiveData(false)

    /** Whether the info provider has started. */
    @JvmStatic
    val activeLiveData: LiveData<Boolean> get() = active

    /**
     * During a deferred start the provider is already set but pending is too, so this stays false
     * until preload runs.
     */
    fun isStarted(): Boolean = provider != null && pending == null

    @JvmStatic
    fun isInitialized(): Boolean = isStarted()

    @JvmStatic
    fun getAppName(): String = provider?.getAppName() ?: ""

    @JvmStatic
    fun getChannel(): String = provider?.getChannel() ?: ""

    /** The app's version code, as the info provider gives it. */
    @JvmStatic
    fun getSdkType(): Int = provider?.getVersionCode() ?: 0

    @JvmStatic
    fun getConfigValue(key: String): String = provider?.findValue(key) ?: ""

    @JvmStatic
    fun getAppId(): String = provider?.getAppId() ?: ""

    @JvmStatic
    fun getDeviceToken(): String = provider?.getDeviceId() ?: ""

    @JvmStatic
    fun getVersionName(): String = provider?.getVersionName() ?: ""

    @JvmStatic
    val oaid: String get() = provider?.getOaid() ?: ""

    @JvmStatic
    val channelId: String get() = provider?.getChannel() ?: ""

    /** The promotion parameter this session was launched with. */
    @JvmStatic
    fun getCustomParam(): String = SessionState.paramValue

    /**
     * Takes and clears pending first, so a second call, or a call after initialize, returns
     * without starting the provider again.
     */
    fun preload() {
        val app = pending ?: return
        pending = null
        provider?.init(app)
        active.postValue(true)
    }

    @JvmStatic
    fun initialize(app: Application, provider: AppInfoProvider, version: String) {
        store(provider, version)
        provider.init(app)
        active.postValue(true)
    }

    @JvmStatic
    fun initializeDeferred(app: Application, provider: AppInfoProvider, version: String) {
        store(provider, version)
        pending = app
        // Posting to the main looper runs preload after the current main-thread work, even when
        // this call is itself on the main thread.
        Handler(Looper.getMainLooper()).post { preload() }
    }

    private fun store(provider: AppInfoProvider, version: String) {
        this.provider = provider
        // apply writes to disk asynchronously, but getStoredVersion sees the new value at once
        // through the in-memory preferences.
        prefs(AppHolder.getAppContext()).edit().putString(KEY_VERSION, version).apply()
    }
}
