/*
 * Builds a FlowSubscription whose event stream is a LiveData that starts empty and gets values
 * only after the activity is resumed and BackgroundTasks delivers them through runWhenReady.
 */
package app.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.tasks.BackgroundTasks
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ResumeObserverProvider(private val activity: FragmentActivity) :
    Function0<FlowSubscription> {

    override fun invoke(): FlowSubscription {
        val liveData = MutableLiveData<Boolean>()

        // Launch a coroutine that runs when the activity is resumed
        activity.lifecycleScope.launchWhenResumed {
            // Each value the callback receives is written to the same liveData that backs the
            // returned flow.
            BackgroundTasks.instance.runWhenReady(activity) { value ->
                setLiveValue(liveData, value)
            }
        }

        // Returns at once, before the launched coroutine runs, so collectors see nothing until a
        // first value is set.
        return FlowSubscription(
            eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 157),
            timeoutMillis = -1L,
            requireAllNetworks = true,
            eventBus = liveData.asFlow(),
            showSnackBar = true
        )
    }

    /**
     * LiveData.value may only be set on the main thread, so the write goes through a MainScope,
     * which uses Dispatchers.Main.
     */
    private fun setLiveValue(liveData: MutableLiveData<Boolean>, value: Boolean) {
        val scope = MainScope()
        scope.launch {
            liveData.value = value
        }
    }
}
