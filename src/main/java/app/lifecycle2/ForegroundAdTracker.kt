package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.crypto.strings.decryptBase64
import app.crypto.builder.BuilderUtils
import app.bootstrap.StatsReporter
import app.records.filter.EventType
import app.adapt.ActivityTracker
import app.ads.lifecycle.loader.AdProvider
import app.crash.window.LogHelper
import app.livedata.once.OnceObserver
import com.obrotix.ContentActivity
import com.m.codec.NativeStringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.cylanex.search.RouteActivity
import java.lang.ref.SoftReference

class ForegroundAdTracker : Application.ActivityLifecycleCallbacks {

    fun init(application: Application) {
        ActivityTracker.instanceLazy.foreground.observeForever(OnceObserver { isForeground ->
            LogHelper.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 172),
                decryptBase64(byteArrayOf(), 53) + isForeground
            )
            if (isForeground) {
                tryShowOnCurrentActivity()
            } else {
                tryShowAd()
            }
        })
        application.registerActivityLifecycleCallbacks(this)
    }

    fun showAd(act: FragmentActivity) {
        showAdForPlacement(act, NativeStringDecoder.decode(byteArrayOf(), 111))
    }

    fun showAdForPlacement(act: FragmentActivity, placementId: String) {
        LogHelper.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 101),
            decryptBase64(byteArrayOf(), 174) + placementId
        )
        val ad = AdProvider
        if (!ad.isReady(placementId)) {
            LogHelper.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 6),
                NativeStringDecoder.decode(byteArrayOf(), 157)
            )
            ad.preload(placementId)
            return
        }
        ad.show(act, placementId) { result ->
            LogHelper.logInfo(
                decryptBase64(byteArrayOf(), 242),
                NativeStringDecoder.decode(byteArrayOf(), 138) + result
            )
            when (result) {
                EventType.CLOSE -> {
                    StatsReporter.sendEvent(NativeStringDecoder.decode(byteArrayOf(), 28))
                }
                EventType.LEAVE -> {
                    StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 53))
                }

                else -> {}
            }
        }
    }



    override fun onActivityStopped(activity: Activity) {
        lastStoppedActivity = SoftReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        lastStartedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityResumed(activity: Activity) {
        lastResumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (lastResumedActivity?.get() == activity) {
            lastResumedActivity = null
        }
        if (lastStoppedActivity?.get() == activity) {
            lastStoppedActivity = null
        }
        if (lastStartedActivity?.get() == activity) {
            lastStartedActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    var enabled: Boolean = true
    private var lastShownTime = 0L
    private var lastResumedActivity: SoftReference<Activity>? = null
    private var lastStoppedActivity: SoftReference<Activity>? = null
    private var lastStartedActivity: SoftReference<Activity>? = null


    // Called when the app goes to the background; records the time and preloads an ad.
    private fun tryShowAd(): Boolean {
        if (!enabled) {
            LogHelper.logInfo(decryptBase64(byteArrayOf(), 233), decryptBase64(byteArrayOf(), 149))
            return false
        }
        val activity = lastStoppedActivity?.get()
        if (activity !is IBase) {
            LogHelper.logInfo(decryptBase64(byteArrayOf(), 158), decryptBase64(byteArrayOf(), 94))
            return false
        }
        if (activity is IOutApp) {
            LogHelper.logInfo(decryptBase64(byteArrayOf(), 198), NativeStringDecoder.decode(byteArrayOf(), 15))
            return false
        }
        lastShownTime = System.currentTimeMillis()
        AdProvider.preload(decryptBase64(byteArrayOf(), 220))
        return true
    }

    // Called when the app returns to the foreground; shows an ad on the activity that is both started and resumed.
    private fun tryShowOnCurrentActivity(): Boolean {
        val lastStartedActivity = lastStartedActivity?.get()
        val lastResumedActivity = lastResumedActivity?.get()
        if (lastResumedActivity == null) {
            LogHelper.logInfo(NativeStringDecoder.decode(byteArrayOf(), 248), decryptBase64(byteArrayOf(), 175))
            return false
        }
        if (lastStartedActivity != lastResumedActivity) {
            LogHelper.logInfo(NativeStringDecoder.decode(byteArrayOf(), 154), decryptBase64(byteArrayOf(), 180))
            return false
        }
        if (lastResumedActivity !is FragmentActivity) {
            LogHelper.logInfo(NativeStringDecoder.decode(byteArrayOf(), 206), NativeStringDecoder.decode(byteArrayOf(), 19))
            return false
        }
        if (canShowOn(lastResumedActivity)) {
            showAd(lastResumedActivity)
            return true
        }
        LogHelper.logInfo(decryptBase64(byteArrayOf(), 214), decryptBase64(byteArrayOf(), 47))
        return false
    }

    private fun canShowOn(activity: Activity): Boolean {
        val isStart = activity is IStart
        LogHelper.logInfo(
            decryptBase64(byteArrayOf(), 222),
            NativeStringDecoder.decode(byteArrayOf(), 191) + activity.javaClass.name + "," + isStart
        )
        if (!enabled) {
            LogHelper.logInfo(decryptBase64(byteArrayOf(), 142), NativeStringDecoder.decode(byteArrayOf(), 54))
            return false
        }
        if (activity is ContentActivity) {
            return false
        }
        if (isStart) {
            LogHelper.logInfo(NativeStringDecoder.decode(byteArrayOf(), 221), decryptBase64(byteArrayOf(), 14))
            return false
        }
        if (activity !is IBase) {
            LogHelper.logInfo(NativeStringDecoder.decode(byteArrayOf(), 250), decryptBase64(byteArrayOf(), 1))
            return false
        }
        if (activity is IOutApp) {
            LogHelper.logInfo(decryptBase64(byteArrayOf(), 184), NativeStringDecoder.decode(byteArrayOf(), 17))
            return false
        }
        if (activity is RouteActivity) {
            LogHelper.logInfo(NativeStringDecoder.decode(byteArrayOf(), 132), decryptBase64(byteArrayOf(), 44))
            return false
        }
        val actualIntervalMs = elapsedSinceShown()
        val limitMs = intervalLimit()
        if (actualIntervalMs >= limitMs) {
            return true
        }
        val logTag = decryptBase64(byteArrayOf(), 70)
        val builder = StringBuilder()
        BuilderUtils.appendDecoded(byteArrayOf(), 210, builder, actualIntervalMs)
        LogHelper.logInfo(
            logTag,
            builder.append(decryptBase64(byteArrayOf(), 3)).append(limitMs).append(']').toString()
        )
        return false
    }

    private fun elapsedSinceShown(): Long {
        return System.currentTimeMillis() - lastShownTime
    }

    // Minimum time in milliseconds between the background event and showing an ad.
    private fun intervalLimit(): Long {
        return INTERVAL_LIMIT
    }

    companion object {
        private const val INTERVAL_LIMIT = 10L
        private val tag = NativeStringDecoder.decode(byteArrayOf(), 184)
        private val lazyInstance by lazy { ForegroundAdTracker() }
        val instance: ForegroundAdTracker
            get() = lazyInstance
    }
}
