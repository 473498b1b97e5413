package app.flow

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.bootstrap.AppInitializer
import app.bootstrap.StatsReporter
import app.consent.SplashGate
import app.crypto.strings.decryptBase64
import app.lifecycle.tracker.LifecycleTracker
import app.startup.StartupManager
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CountdownController {

    object DefaultStateFactory : () -> FlowSubscription {
        override fun invoke(): FlowSubscription {
            return FlowSubscription(
                id = NativeStringDecoder.decode(byteArrayOf(), 138),
                resumedAt = SplashGate.getInstance().resumedAt,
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
            val hp = System.currentTimeMillis() - service.startTime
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
            action.lifecycleScope.launchWhenResumed {
                service.runSuspendedCountdown(text.isNotEmpty(), mm, action, Consumer{x->
                    MainScope().launch {
                        trigger.value = true
                    }
                })
            }
            return FlowSubscription(
                id = decryptBase64(byteArrayOf(), 2),
                resumedAt = -0x1,
                active = true,
                output = trigger.asFlow()
            )
        }
    }

    class WhenResumedLambda(val instance:LifecycleOwner, val name:String, val callback:Consumer<Boolean>) {

        suspend fun suspending(){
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
}
