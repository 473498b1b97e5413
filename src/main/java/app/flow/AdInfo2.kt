package app.flow

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ads.manager.Navigator
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.events.log.EventLogger
import app.events.log.consent.ConsentHelper
import app.log.Logger2
import app.startup.StartupManager
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdInfo2 {

    private val cacheKey: String =
        NativeStringDecoder.decodeString(byteArrayOf(), 210)

    private val eventName: String =
        NativeStringDecoder.decodeString(byteArrayOf(), 251)

    private var startTime: Long = 0L

    private fun getLogger(): Logger2.Tagged {
        val prefix = NativeStringDecoder.decodeString(byteArrayOf(), 161)
        return Logger2.getLogger(prefix)
    }

    // Decorates the key only when the launching intent carries the extra
    private fun appendActivityExtra(base: String, activity: FragmentActivity): String {
        var result = base

        if (hasIntentExtra(activity)) {
            val builder = StringBuilder()
            result = BuilderUtils.joinDecoded(byteArrayOf(), 174, builder, result)
        }

        return result
    }

    fun getLoggerFor(): Logger2.Tagged {
        return getLogger()
    }

    private fun trackAndLaunch(
        prefix: String,
        observer: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        val navigator = Navigator.getInstance()

        if (!navigator.hasPage(prefix)) {
            val log = getLogger()

            val sb = StringBuilder()
            BuilderUtils.appendDecoded(byteArrayOf(), 131, sb, prefix)
            sb.append(
                decryptBase64(
                    data = byteArrayOf(),
                    offsetX = 32
                )
            )

            log.log(sb.toString())

            val eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 159)
            val label = BuilderUtils.joinDecoded(byteArrayOf(), 216, StringBuilder(), prefix)
            val map = mapOf(label to decryptBase64(byteArrayOf(), 147))
            StatsReporter.report(eventKey, map)
        }

        val scope = MainScope()
        scope.launch(block = WhenResumedLambda(observer, prefix, callback))
    }

    private suspend fun countdownSuspend(
        flag: Boolean,
        seconds: Long,
        callback: LifecycleOwner,
        callbackFactory: Consumer<Boolean>
    ) {
        val log = getLogger()
        val prefix = NativeStringDecoder.decodeString(byteArrayOf(), 131)
        val message = "$prefix$seconds"
        log.log(message)

        val dispatcher = Dispatchers.Default

        withContext(
            dispatcher,
            DelayedPermissionRequest(
                delaySeconds = seconds,
                showExitDialogHolder = this@AdInfo2,
                shouldPostDelayed = flag,
                showExitDialogUseCase = callback,
                showExitDialogScheduler = callbackFactory
            )
        )
    }

    fun createDefaultConfig(): () -> FlowSubscription {
        return DefaultConfigProvider
    }

    fun createActivityConfig(activity: FragmentActivity): () -> FlowSubscription {
        return object : () -> FlowSubscription {
            override fun invoke(): FlowSubscription {
                startTime = System.currentTimeMillis()

                val lazyConfig = StartupManager.getLazyInstance()
                val timeoutStr = lazyConfig.encode(
                    decryptBase64(
                        data = byteArrayOf(),
                        offsetX = 152
                    )
                )
                val timeoutSeconds = timeoutStr.toLongOrNull() ?: 15L

                val liveFlag = MutableLiveData<Boolean>()

                val eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 65)
                val eventLabel = NativeStringDecoder.decodeString(byteArrayOf(), 155) +
                    appendActivityExtra(cacheKey, activity)
                val eventValue = decryptBase64(
                    data = byteArrayOf(),
                    offsetX = 195
                )
                StatsReporter.report(eventKey, mapOf(eventLabel to eventValue))

                val consentHelper = ConsentHelper

                consentHelper.getInstance().observe(activity, appendActivityExtra(cacheKey, activity), LiveDataResultCallback(liveFlag))
                consentHelper.getInstance().observe(activity, appendActivityExtra(eventName, activity), EventLogger())
                consentHelper.getInstance().observe(activity, NativeStringDecoder.decodeString(byteArrayOf(), 73), EventLogger())
                consentHelper.getInstance().observe(activity, NativeStringDecoder.decodeString(byteArrayOf(), 9), EventLogger())

                return FlowSubscription(
                    eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 218),
                    timeoutMillis = timeoutSeconds * 1000L,
                    requireAllNetworks = false,
                    eventBus = liveFlag.asFlow()
                )
            }
        }
    }

    fun createResumeObserver(activity: FragmentActivity): () -> FlowSubscription {
        return ResumeObserverProvider(activity)
    }

    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        val keyBytes = byteArrayOf()
        val offset = 119
        val key = decryptBase64(keyBytes, offset)

        val value = activity.intent.getStringExtra(key)

        return !value.isNullOrEmpty()
    }

    fun createFragmentConfig(fragment: Fragment): () -> FlowSubscription {
        return PermissionFlowProvider(fragment, this)
    }

    fun createFragmentObserver(fragment: Fragment): () -> FlowSubscription {
        return PermissionStateProvider(fragment, this)
    }

    fun createNoopConfig(): () -> FlowSubscription {
        return ShowCallbackRef
    }

    fun createActivityObserver(activity: FragmentActivity): () -> FlowSubscription {
        return GateStateFactory(activity, this)
    }

    fun createContextConfig(context: Context): () -> FlowSubscription {
        return DefaultConfigFactory
    }

    fun createSharedConfig(): () -> FlowSubscription {
        return Builder.ShowHandlersInitializer
    }

    fun createRetryConfig(activity: FragmentActivity): () -> FlowSubscription {
        return RetryConfigProvider(activity, this)
    }

}
