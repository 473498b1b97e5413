package app.bootstrap

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.info.AppInfoProvider
import app.packageinfo.ProcessNameReader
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

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getStoredVersion(): String = prefs(AppHolder.getAppContext()).getString(KEY_VERSION, "") ?: ""

    fun getPackageName(): String = AppHolder.getAppContext().packageName

    fun getTaskName(): String = ProcessNameReader.getCurrentProcessName()

    fun isStarted(): Boolean = provider != null && pending == null

    fun preload() {
        val app = pending ?: return
        pending = null
        provider?.init(app)
    }

    @JvmStatic
    fun initialize(app: Application, provider: AppInfoProvider, version: String) {
        store(app, provider, version)
        provider.init(app)
    }

    @JvmStatic
    fun initializeDeferred(app: Application, provider: AppInfoProvider, version: String) {
        store(app, provider, version)
        pending = app
        Handler(Looper.getMainLooper()).post { preload() }
    }

    private fun store(app: Application, provider: AppInfoProvider, version: String) {
        this.provider = provider
        prefs(app).edit().putString(KEY_VERSION, version).apply()
    }
}
