/*
 * Runs the app's startup phases for a subclass that supplies settings, launch options and a
 * route-store key. execute() fills the message field from a resource or a fallback, clears a
 * preferences file when the stored version differs from it, and initializes the router once.
 * runStartup() sets up WorkManager and the WebView data directory for every process; foreground
 * processes go on to app initialization with that message, MMKV, preferences, preloading and
 * trackers. onPostInit() passes the key's boolean to the cache manager and installs an error
 * handler. Most phases measure their elapsed milliseconds and log them in brackets.
 */
package app.lifecycle3

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors

import com.alibaba.android.arouter.facade.service.InterceptorService
import com.dlsj.mfwfyjl.R
import com.m.codec.StringDecoder
import com.tencent.mmkv.MMKV

import app.base.check.BaseAdManager
import app.base.log.Logger2
import app.binding4.RouteStore
import app.binding4.keys.KeyRegistry
import app.binding4.keys.RouteStoreKeys
import app.binding4.navigation.BaseNavigator
import app.bootstrap.AppInitializer
import app.bootstrap.CacheManager
import app.bootstrap.InitModeHolder
import app.crypto.builder.BuilderUtils
import app.crypto.strings.decryptBase64
import app.error.report.ErrorCallback
import app.error.report.ErrorHub
import app.flow.extensions.launchWithDefaults
import app.fragment.FeatureFlags
import app.fragment.FragmentHolder
import app.fragment.LaunchHandler
import app.prefs.store.SharedPrefs
import app.route.ModuleSettings
import app.route.event.EventReporter
import app.bootstrap.LaunchTracker
import app.bootstrap.SavedTimeStore
import app.route.module.LaunchOptions
import app.route.prefs.FlagStore
import app.router.core.RouteCenter
import app.router.launcher.RouterCore
import app.router.launcher.RouterEntry
import app.info.AppInfoProvider
import app.startup.monitor.BaseStartupTask

abstract class AppStartup(application: Application) : BaseStartupTask(application), FragmentHolder {

    /**
     * Computed once at construction and only handed out by getRouterKeyValue().
     */
    private val routerKey = StringDecoder.decodeString(byteArrayOf(), 69)

    /**
     * Starts empty; execute() fills it, and runStartup() passes whatever it holds at that point to
     * AppInitializer.
     */
    private var message: String = ""

    companion object {
        /**
         * JvmField exposes this to Java as a plain static field rather than a getter.
         */
        @JvmField
        val logTag = decryptBase64(byteArrayOf(), 157)
    }

    /**
     * Installed into ErrorHub by onPostInit(); it logs the message, or fixed text when the message
     * is null, then the exception.
     */
    class StartupErrorHandler : ErrorCallback {
        override fun onError(message: String?, throwable: Exception?) {
            Logger2.logError(message ?: decryptBase64(byteArrayOf(), 250))
            Logger2.logException(throwable, decryptBase64(byteArrayOf(), 216))
        }
    }

    override fun execute() {
        // When the ad manager check returns true, the version check and router setup are both
        // skipped.
        if (BaseAdManager.checkAndRecord(nonNullApplication, BaseAdManager.tag())) return
        // Two fallbacks: the string resource first, then a fixed string if the resource is empty.
        if (getMessage().isNullOrEmpty()) {
            setMessage(nonNullApplication.getString(R.string.efm))
        }
        if (getMessage().isNullOrEmpty()) {
            setMessage(decryptBase64(byteArrayOf(), 145))
        }

        val stepName = decryptBase64(byteArrayOf(), 229)
        val startTime = System.currentTimeMillis()

        // --- 版本比较和清除 ---
        val currentVersion = AppInitializer.instance.getStoredVersion()
        // Any mismatch counts, newer or older; for example, stored "1.0" against message "1.1"
        // wipes the file.
        if (currentVersion != getMessage()) {
            val builder = StringBuilder()
            BuilderUtils.appendDecoded(byteArrayOf(), 162, builder, currentVersion)
            Logger2.logMessage(builder.append(decryptBase64(byteArrayOf(), 26)).append(getMessage()).toString())
            // SharedPreferences.Editor runs clear() before the puts no matter the call order, so
            // the file ends up holding only these two reset entries; apply() writes them
            // asynchronously.
            nonNullApplication
                .getSharedPreferences(decryptBase64(byteArrayOf(), 237), Context.MODE_PRIVATE)
                .edit()
                .putString(decryptBase64(byteArrayOf(), 193), "")
                .putInt(StringDecoder.decodeString(byteArrayOf(), 219), 0)
                .clear()
                .apply()
        }
        val elapsed = System.currentTimeMillis() - startTime
        Logger2.logWithTag(decryptBase64(byteArrayOf(), 138), "[" + stepName + StringDecoder.decodeString(byteArrayOf(), 82) + elapsed + decryptBase64(byteArrayOf(), 236))

        val routerStepName = decryptBase64(byteArrayOf(), 137)
        val routerStartTime = System.currentTimeMillis()
        val application = nonNullApplication
        // 初始化路由，只执行一次
        if (!RouterEntry.initialized) {
            RouterEntry.logger = RouterCore.logger
            RouterCore.logger.info("ARouter::", "ARouter init start.")
            // The shared router fields are assigned while holding the RouterCore class lock.
            synchronized(RouterCore::class.java) {
                RouterCore.application = application
                RouteCenter.init(application, RouterCore.executor)
                RouterCore.logger.info("ARouter::", "ARouter init success!")
                RouterCore.initialized = true
                // The handler is bound to the main looper, so work posted through it runs on the
                // UI thread.
                RouterCore.handler = Handler(Looper.getMainLooper())
            }
            RouterEntry.initialized = true
            if (RouterEntry.initialized) {
                // The interceptor is looked up through the router itself, so this runs only after
                // both initialized flags are set; the nullable cast leaves it null when nothing is
                // found.
                RouterCore.interceptor = RouterEntry.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService?
            }
            RouterCore.logger.info("ARouter::", "ARouter init over.")
        }
        val routerElapsed = System.currentTimeMillis() - routerStartTime
        val routerTag = decryptBase64(byteArrayOf(), 59)
        val routerBuilder = StringBuilder()
        routerBuilder.append('[')
        routerBuilder.append(routerStepName)
        // Appends the elapsed milliseconds after the step name, before the closing text is added.
        BuilderUtils.appendDecodedLong(byteArrayOf(), 1, routerBuilder, routerElapsed)
        Logger2.logWithTag(routerTag, routerBuilder.append(decryptBase64(byteArrayOf(), 109)).toString())
    }

    override fun runStartup(processName: String, isBackground: Boolean) {

        try {
            // WorkManager.initialize throws if WorkManager is already initialized; any exception
            // is swallowed so startup continues.
            val configuration = Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build()
            WorkManager.initialize(nonNullApplication, configuration)
        } catch (_: Exception) {
        }
        // The suffix API exists only from Android P. Processes named differently from the package
        // get a separate WebView data directory, because WebView does not allow one data directory
        // to be shared across processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val defaultProcess = AppInitializer.instance.getPackageName()
            if (defaultProcess != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }


        // Background processes stop here, having only the WorkManager and WebView setup.
        if (isBackground) return

        val stepName = StringDecoder.decodeString(byteArrayOf(), 25)
        val startTime = System.currentTimeMillis()

        // Both paths get the same application, settings and message; only the timing of the work
        // differs.
        if (InitModeHolder.instance.getConfig().isDeferred()) {
            AppInitializer.initializeDeferred(nonNullApplication, createSettings(), getMessage())
        } else {
            AppInitializer.initialize(nonNullApplication, createSettings(), getMessage())
        }
        val elapsed = System.currentTimeMillis() - startTime
        val tag = StringDecoder.decodeString(byteArrayOf(), 105)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(stepName)
        BuilderUtils.appendDecodedLong(byteArrayOf(), 100, builder, elapsed)
        Logger2.logWithTag(tag, builder.append(StringDecoder.decodeString(byteArrayOf(), 204)).toString())

        val mmkvResult: String
        // MMKV is initialized only when it has no root directory yet; the log records which case
        // applied.
        if (MMKV.getRootDir().isNullOrEmpty()) { // 缓存未准备好
            MMKV.initialize(nonNullApplication)
            mmkvResult = StringDecoder.decodeString(byteArrayOf(), 163)
        } else { // 缓存已准备好
            mmkvResult = decryptBase64(byteArrayOf(), 36)
        }
        Logger2.logMessage(mmkvResult)

        SharedPrefs.setup(nonNullApplication)
        // Stores the cache manager's first-check result as the module state.
        SharedPrefs.moduleState = CacheManager.instance.firstCheck()

        if (!isBackground) {
            // A saved time under 1000 ms means none was recorded. For example, 0 is replaced with
            // the current time, and later launches keep that first value.
            if (SavedTimeStore.INSTANCE.getSavedTime() < 1000L) {
                SavedTimeStore.INSTANCE.saveTime(System.currentTimeMillis())
            }
            // The navigation result is discarded; only the call's effect matters here.
            RouteStore.navigateTo<Any?>(decryptBase64(byteArrayOf(), 150))
            val preloadStepName = StringDecoder.decodeString(byteArrayOf(), 138)
            val preloadStartTime = System.currentTimeMillis()
            AppInitializer.instance.preload()
            val preloadElapsed = System.currentTimeMillis() - preloadStartTime
            Logger2.logWithTag(decryptBase64(byteArrayOf(), 50), "[" + preloadStepName + StringDecoder.decodeString(byteArrayOf(), 0) + preloadElapsed + decryptBase64(byteArrayOf(), 209))
        }

        app.lifecycle3.ActivityTracker.getInstance().register(nonNullApplication)
        app.config.model2.TimerScheduler.initialize()
        // Schedules the timer task with no delay right after initializing the scheduler.
        app.config.model2.TimerScheduler.enqueueDelayed(0L)
        app.crash.window.CrashHandler.install()

        launchWithDefaults {
            // 标记未设置时只发送一次
            if (!FlagStore.readFlag(decryptBase64(byteArrayOf(), 153), false)) {
                EventReporter.instance.send(StringDecoder.decodeString(byteArrayOf(), 41))
                FlagStore.writeFlag(decryptBase64(byteArrayOf(), 153), true)
            }
        }
    }

    /**
     * runStartup() calls this once per run, on whichever initialization path it takes.
     */
    abstract fun createSettings(): AppInfoProvider

    /**
     * Set in onPostInit() from the route-store key and passed on to the cache manager.
     */
    open var initialized: Boolean = false

    override val timerProvider: FeatureFlags
        get() = FeatureFlags.getFlags()

    /**
     * Each read calls getLaunchHandler(), so an override there changes this value.
     */
    override val playbackProvider: LaunchHandler
        get() = getLaunchHandler()

    open fun getLaunchHandler(): LaunchHandler = LaunchHandler.DefaultLaunchHandler()

    abstract fun getAppConfig(): LaunchOptions

    override fun onPostInit() {
        super.onPostInit()

        // getRouterKey() is abstract, so each subclass decides where this boolean comes from.
        initialized = getRouterKey().readBoolean()

        val cacheManager = CacheManager.instance
        // The lambda gives the cache manager the application whenever it asks, instead of a
        // Context captured now.
        cacheManager.setContextProvider {
            nonNullApplication
        }
        cacheManager.setExternalEnabled(initialized)

        // The same first-check result also becomes the module settings.
        val actualModules = cacheManager.firstCheck()
        ModuleSettings.instance.setSettings(actualModules)



        LaunchTracker.INSTANCE.recordLaunch()

        Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 96))

        ErrorHub.callback = StartupErrorHandler()
    }

    override fun onLaunchBlocked() {
        // A navigator is requested only when the ad manager check returns false; otherwise the
        // code creates a fresh state.
        val navigator = if (!BaseAdManager.checkAndRecord(nonNullApplication, BaseAdManager.tag())) {
            (RouteStore.navigateTo(StringDecoder.decodeString(byteArrayOf(), 214)) as BaseNavigator?)
        } else null
        if (navigator != null) {
            // The navigator gets this holder as its host, and the stored base navigator is then
            // cleared.
            navigator.setHost(this)
            setBaseNavigator(null)
        } else {
            setState(createState())
        }

        val stepName = StringDecoder.decodeString(byteArrayOf(), 235)
        val startTime = System.currentTimeMillis()
        // Only the superclass's handling is timed; the navigator setup above is not included.
        super.onLaunchBlocked()
        val elapsed = System.currentTimeMillis() - startTime
        Logger2.logWithTag(decryptBase64(byteArrayOf(), 197), "[" + stepName + StringDecoder.decodeString(byteArrayOf(), 18) + elapsed + StringDecoder.decodeString(byteArrayOf(), 47))
    }

    override fun onEnterBackground() {
        // A key is fetched and registered every time the app enters the background.
        val key: RouteStoreKeys = getRouterKey()
        KeyRegistry.instance.register(key)
    }

    abstract fun getRouterKey(): RouteStoreKeys

    override val taskName: String get() = AppInitializer.instance.getTaskName()

    /**
     * Times only the superclass attach and logs the elapsed milliseconds.
     */
    override fun attach(context: Context?) {
        val stepName = StringDecoder.decodeString(byteArrayOf(), 95)
        val startTime = System.currentTimeMillis()
        super.attach(context)
        val elapsed = System.currentTimeMillis() - startTime
        val tag = decryptBase64(byteArrayOf(), 16)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(stepName)
        BuilderUtils.appendDecodedLong(byteArrayOf(), 224, builder, elapsed)
        Logger2.logWithTag(tag, builder.append(decryptBase64(byteArrayOf(), 140)).toString())
    }

    open fun getRouterKeyValue() = routerKey

    /**
     * execute() reads and writes the message through these open accessors, so subclass overrides
     * change what gets compared against the stored version.
     */
    open fun setMessage(message: String) {
        this.message = message
    }

    open fun getMessage() = message
}
