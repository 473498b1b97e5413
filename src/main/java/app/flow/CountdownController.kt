/*
 * CountdownController hands out zero-argument factories that each build a FlowSubscription for one
 * startup step. The subscription carries an identifier, a wait value, flags and a Flow that emits
 * when the step ends. Most factories create a MutableLiveData, give a callback to a helper, set
 * the value from that callback on the main thread, and return the LiveData as a Flow. The activity
 * config stores startTime, and GateStateFactory later subtracts it to find how much of a
 * configured wait remains, so the activity config should be invoked first. GateStateFactory then
 * counts down while resumed, switches to Main, and calls trackAndLaunch, whose one-shot listener
 * completes the step.
 */
package app.flow

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.adapt.ActivityTracker
import app.ads.splash.SplashAdFragment
import app.consent.PermissionHelper
import app.events.log.EventHandler
import app.records.filter.ScreenRequest
import kotlinx.coroutines.flow.flowOf
import app.bootstrap.AppInitializer
import app.bootstrap.StatsReporter
import app.consent.SplashGate
import app.crypto.strings.decryptBase64
import app.events.log.EventLogger
import app.events.log.consent.ConsentHelper
import app.lifecycle.tracker.LifecycleTracker
import app.logging.Logger
import app.startup.StartupManager
import app.state.ResultCallback
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountdownController {


    private val cacheKey: String =
        NativeStringDecoder.decodeString(byteArrayOf(), 210)

    private val eventName: String =
        NativeStringDecoder.decodeString(byteArrayOf(), 251)

    /**
     * Stays 0 until createActivityConfig's factory runs; GateStateFactory subtracts it from the
     * current time, so with 0 the elapsed value is the whole epoch time and the remaining wait
     * becomes 0.
     */
    private var startTime: Long = 0L

    /**
     * Builds a new tagged logger on every call.
     */
    private fun getLogger(): Logger.Tagged {
        val prefix = NativeStringDecoder.decodeString(byteArrayOf(), 161)
        return Logger.tag(prefix)
    }

    // Decorates the key only when the launching intent carries the extra
    private fun appendActivityExtra(base: String, activity: FragmentActivity): String {
        var result = base

        // The base key comes back unchanged when the intent extra is null or empty; otherwise a
        // fresh builder joins a decoded piece with the base.
        if (hasIntentExtra(activity)) {
            val builder = StringBuilder()
            result = BuilderUtils.joinDecoded(byteArrayOf(), 174, builder, result)
        }

        return result
    }

    /**
     * Public route to the private logger, used by PermissionStateProvider.
     */
    fun getLoggerFor(): Logger.Tagged {
        return getLogger()
    }

    private fun trackAndLaunch(
        prefix: String,
        observer: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        val navigator = ConsentHelper.getInstance()

        // Only a page unknown to ConsentHelper is logged and reported; the launch below runs in
        // both cases.
        if (!navigator.hasPage(prefix)) {
            val log = getLogger()

            val sb = StringBuilder()
            BuilderUtils.appendDecoded(byteArrayOf(), 131, sb, prefix)
            sb.append(
                decryptBase64(
                    byteArrayOf(),
                    32
                )
            )

            log.log(sb.toString())

            val eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 159)
            val label = BuilderUtils.joinDecoded(byteArrayOf(), 216, StringBuilder(), prefix)
            val map = mapOf(label to decryptBase64(byteArrayOf(), 147))
            StatsReporter.report(eventKey, map)
        }

        // A new main scope means the dispatch runs on the main thread and does not depend on the
        // caller's coroutine.
        val scope = MainScope()
        scope.launch(block = WhenResumedLambda(observer, prefix, callback))
    }

    /**
     * Logs the wait value, then runs DelayedPermissionRequest on Dispatchers.Default and returns
     * only after it finishes, including its trackAndLaunch call on Main.
     */
    private suspend fun runSuspendedCountdown(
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
                showExitDialogHolder = this@CountdownController,
                shouldPostDelayed = flag,
                showExitDialogUseCase = callback,
                showExitDialogScheduler = callbackFactory
            )
        )
    }

    fun createDefaultConfig(): () -> FlowSubscription {
        return DefaultStateFactory
    }

    fun createActivityConfig(activity: FragmentActivity): () -> FlowSubscription {
        return object : () -> FlowSubscription {
            override fun invoke(): FlowSubscription {
                startTime = System.currentTimeMillis()

                val lazyConfig = StartupManager.getLazyInstance()
                val timeoutStr = lazyConfig.encode(
                    decryptBase64(
                        byteArrayOf(),
                        152
                    )
                )
                // A config value that is empty or not a number falls back to 15 seconds, which
                // becomes 15000 ms below.
                val timeoutSeconds = timeoutStr.toLongOrNull() ?: 15L

                val liveFlag = MutableLiveData<Boolean>()

                val eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 65)
                val eventLabel = NativeStringDecoder.decodeString(byteArrayOf(), 155) +
                    appendActivityExtra(cacheKey, activity)
                val eventValue = decryptBase64(
                    byteArrayOf(),
                    195
                )
                // The start event is reported before any observer is registered.
                StatsReporter.report(eventKey, mapOf(eventLabel to eventValue))

                val consentHelper = ConsentHelper

                // Only this observer feeds liveFlag, so the returned Flow emits when the cacheKey
                // placement finishes; the three observers below only log through EventLogger.
                consentHelper.getInstance().observe(activity, appendActivityExtra(cacheKey, activity), LiveDataResultCallback(liveFlag))
                // This uses the decorated eventName, while DelayedPermissionRequest passes
                // eventName to trackAndLaunch undecorated.
                consentHelper.getInstance().observe(activity, appendActivityExtra(eventName, activity), EventLogger())
                consentHelper.getInstance().observe(activity, NativeStringDecoder.decodeString(byteArrayOf(), 73), EventLogger())
                consentHelper.getInstance().observe(activity, NativeStringDecoder.decodeString(byteArrayOf(), 9), EventLogger())

                // The timeout is given in seconds, so 15 becomes 15000 ms here.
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

    /**
     * A missing extra and an empty string both count as absent.
     */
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

    /**
     * The context parameter is not used.
     */
    fun createContextConfig(context: Context): () -> FlowSubscription {
        return DefaultConfigFactory
    }

    fun createSharedConfig(): () -> FlowSubscription {
        return Builder.ShowHandlersInitializer
    }

    fun createRetryConfig(activity: FragmentActivity): () -> FlowSubscription {
        return RetryConfigProvider(activity, this)
    }


    /**
     * Takes its wait from SplashGate's delayMillis and ends when AppInitializer's active LiveData
     * emits; it keeps no state of its own.
     */
    object DefaultStateFactory : () -> FlowSubscription {
        override fun invoke(): FlowSubscription {
            return FlowSubscription(
                id = NativeStringDecoder.decode(byteArrayOf(), 138),
                resumedAt = SplashGate.instance.delayMillis,
                active = false,
                output = AppInitializer.activeLiveData.asFlow()
            )
        }
    }

    class GateStateFactory(
        private val action: FragmentActivity,
        private val service: CountdownController
    ) : () -> FlowSubscription {
        override fun invoke(): FlowSubscription {
            val trigger = MutableLiveData<Boolean>()
            val text = action.intent.getStringExtra(decryptBase64(byteArrayOf(), 70)) ?: ""
            // Elapsed ms since createActivityConfig's factory stored startTime.
            val hp = System.currentTimeMillis() - service.startTime
            // Example: a config of 10 gives 10000 ms; if hp is 3000 and no text came, mm is 7000,
            // and if hp is 12000, mm is 0. A value that is not a number falls back to 10.
            val tw = StartupManager.getInstance().getConfig(decryptBase64(byteArrayOf(), 188)).toIntOrNull() ?: 10
            val delayMillis = tw * 1000L
            // Remaining wait only applies when no value came with the intent
            val mm = if ((delayMillis > hp) && text.isEmpty()) (delayMillis - hp) else 0L
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 15), mapOf(
                    decryptBase64(byteArrayOf(), 109) to decryptBase64(byteArrayOf(), 19),
                    decryptBase64(byteArrayOf(), 90) to text,
                    NativeStringDecoder.decode(byteArrayOf(), 74) to hp.toString(),
                    decryptBase64(byteArrayOf(), 254) to mm.toString()
                )
            )
            // The block starts only once the activity is resumed, pauses while it is not, and is
            // tied to the activity's lifecycleScope.
            action.lifecycleScope.launchWhenResumed {
                // The flag skips the delay when the intent carried text. The consumer ignores its
                // argument and sets true on the main thread, which makes the returned Flow emit.
                service.runSuspendedCountdown(text.isNotEmpty(), mm, action, Consumer{x->
                    MainScope().launch {
                        trigger.value = true
                    }
                })
            }
            // This is the only factory here that returns active = true together with a wait of -1.
            return FlowSubscription(
                id = decryptBase64(byteArrayOf(), 2),
                resumedAt = -0x1,
                active = true,
                output = trigger.asFlow()
            )
        }
    }

    /**
     * Used as the block for launch; its CoroutineScope receiver is ignored and the work runs in
     * suspending.
     */
    class WhenResumedLambda(val instance:LifecycleOwner, val name:String, val callback:Consumer<Boolean>) : suspend CoroutineScope.() -> Unit {

        override suspend fun invoke(scope: CoroutineScope) = suspending()

        suspend fun suspending(){
            // whenResumed runs the block only while the owner is at least RESUMED and suspends it
            // otherwise.
            instance.whenResumed {
                LifecycleTracker.getInstance().dispatchResumed(
                    name = name,
                    owner = instance,
                    listener = PermissionCallbackListener(
                        tag = name,
                        callback = callback
                    )
                )
            }
        }
    }

    // Waits out the countdown, then shows the start placement; its end completes the step.
    class DelayedPermissionRequest(
        private val delaySeconds: Long,
        private val showExitDialogHolder: CountdownController,
        private val shouldPostDelayed: Boolean,
        private val showExitDialogUseCase: LifecycleOwner,
        private val showExitDialogScheduler: Consumer<Boolean>
    ) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // mm arrives here in milliseconds, and delay treats its argument as milliseconds, so
            // 7000 waits seven seconds. When the intent had text, there is no wait at all.
            if (!shouldPostDelayed) delay(delaySeconds)
            // trackAndLaunch uses MainScope and the lifecycle owner, so it is called on the main
            // thread.
            withContext(Dispatchers.Main) {
                showExitDialogHolder.trackAndLaunch(showExitDialogHolder.eventName, showExitDialogUseCase, showExitDialogScheduler)
            }
        }
    }

    // Hands the end of a placement (finished, whether shown or not) to the callback once.
    class PermissionCallbackListener(private val tag: String, private val callback: Consumer<Boolean>) : EventHandler {
        /**
         * Guards against later onFinished calls delivering true a second time.
         */
        private var done = false

        override fun onFinished(request: ScreenRequest) {
            if (!done) {
                done = true
                callback.accept(true)
            }
        }
    }

    // Puts true in the live flag when the observed placement has finished.
    class LiveDataResultCallback(private val liveFlag: MutableLiveData<Boolean>) : EventHandler {
        override fun onFinished(request: ScreenRequest) {
            // setValue must run on the main thread, so this relies on onFinished arriving there;
            // the other classes switch threads through MainScope first.
            liveFlag.value = true
        }
    }

    // First-run consent: the privacy dialogs; a refusal stops the launch.
    class PermissionFlowProvider(private val fragment: Fragment, private val service: CountdownController) : () -> FlowSubscription {
        override fun invoke(): FlowSubscription {
            val result = MutableLiveData<Boolean>()
            PermissionHelper.requestWithGate(fragment.requireActivity(), object : ResultCallback<Boolean> {
                override fun accept(value: Boolean) {
                    // The result is set through a main-thread coroutine because LiveData.setValue
                    // requires the main thread.
                    MainScope().launch { result.value = value }
                }
            })
            // This is the only subscription here built with a fifth argument, set to true.
            return FlowSubscription(javaClass.simpleName, -1L, true, result.asFlow(), true)
        }
    }

    // Runtime permission checks; the step ends when the requests are done.
    class PermissionStateProvider(private val fragment: Fragment, private val service: CountdownController) : () -> FlowSubscription {
        override fun invoke(): FlowSubscription {
            val done = MutableLiveData<Boolean>()
            PermissionHelper.requestPermissions(fragment, object : ResultCallback<Boolean> {
                override fun accept(value: Boolean) {
                    // This first callback only logs the value; completion comes from the second
                    // callback.
                    service.getLoggerFor().log(javaClass.simpleName + value)
                }
            }, object : ResultCallback<Boolean> {
                override fun accept(value: Boolean) {
                    MainScope().launch { done.value = value }
                }
            })
            return FlowSubscription(javaClass.simpleName, -1L, false, done.asFlow())
        }
    }

    // The splash gate: waits for the session profile, or its own timeout.
    class RetryConfigProvider(private val activity: FragmentActivity, private val service: CountdownController) : () -> FlowSubscription {
        override fun invoke(): FlowSubscription {
            val passed = MutableLiveData<Boolean>()
            // The gate's verdict, true or false, is passed into the Flow unchanged.
            SplashGate.instance.observeAndStart(activity, object : ResultCallback<Boolean> {
                override fun accept(value: Boolean) {
                    MainScope().launch { passed.value = value }
                }
            })
            return FlowSubscription(javaClass.simpleName, -1L, false, passed.asFlow())
        }
    }

    object Builder {
        // The splash-ad step: shows the splash page over the loading page; its result (shown, closed or given up) ends the step.
        object ShowHandlersInitializer : () -> FlowSubscription {
            override fun invoke(): FlowSubscription {
                // Unlike the other steps, this one carries an Int result code rather than a
                // Boolean.
                val result = MutableLiveData<Int>()
                // No screen in front (the app went to the background): no splash to show.
                val activity = ActivityTracker.getInstance().getCurrentActivity() as? FragmentActivity ?: return ShowCallbackRef()
                // Each code the splash fragment reports is set on the main thread.
                SplashAdFragment.newInstance().showForResult(activity.supportFragmentManager).subscribe { code ->
                    MainScope().launch { result.value = code }
                }
                return FlowSubscription(javaClass.simpleName, -1L, false, result.asFlow())
            }
        }
    }

    // A step with nothing to wait for.
    object ShowCallbackRef : () -> FlowSubscription {
        /**
         * flowOf(true) emits once and then completes, and the wait is 0.
         */
        override fun invoke(): FlowSubscription = FlowSubscription(javaClass.simpleName, 0L, false, flowOf(true))
    }
}
