package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.session.BaseAdPresenter
import app.ads.nativeview.AdEventType
import app.ads.nativeview.ViewAttacher
import app.reader.tags.TagStore
import app.sdk.common.core.api.resource.AdContainer
import app.sdk.common.core.api.resource.ResourceHandle
import app.log.Logger2
import app.crypto.builder.BuilderUtils
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ties a task to an optional lifecycle owner: attach registers it as an observer, the lifecycle
 * callbacks decide whether to dispatch or start it, and close or onDestroy tear it down.
 */
abstract class LifecycleTask(
    private val owner: LifecycleOwner?,
) : ResourceHandle, LifecycleObserver {

    /**
     * The attacher receives the container on attach, is detached on reset and close, and supplies
     * the fallback lifecycle owner.
     */
    var queue: ViewAttacher = ViewAttacher()

    /**
     * Holds the value execute() returned in startTask. While it is true, later startTask calls
     * only log. reset clears it.
     */
    val running = AtomicBoolean(false)

    /**
     * While this is true, startTask only logs. close and the first onDestroy set it, and reset
     * clears it on the next attach.
     */
    private var closed = AtomicBoolean(false)

    var state: AdEventType = AdEventType.IDLE

    /**
     * The constructor owner wins, and the attacher's owner is used only when none was given.
     */
    fun getOwner(): LifecycleOwner? = owner ?: queue.getLifecycleOwner()

    override fun attach(container: AdContainer): Boolean {
        // reset runs first, so a re-attached task starts with both flags false and the previous
        // session detached.
        reset()
        container.setTag(toString())
        queue.setSession(container)

        val currentOwner = getOwner()
        val lifecycle = currentOwner?.lifecycle

        if (lifecycle != null) {
            // Removing before adding keeps a repeated attach from registering this observer twice.
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            // Without a lifecycle there is no resume event to wait for
            onResume()
        }
        return true
    }

    override fun close() {
        Logger2.logInfo(
            TagStore,
            NativeStringDecoder.decode(byteArrayOf(), 104),
            NativeStringDecoder.decode(byteArrayOf(), 217)
        )

        closed.set(true)
        // Unregistering stops later lifecycle events from reaching a closed task.
        getOwner()?.lifecycle?.removeObserver(this)
        queue.detach()
    }

    open fun reset() {
        closed.set(false)
        queue.detach()
        running.set(false)
    }

    abstract fun createRequest(): BaseAdPresenter
    abstract fun dispatch()

    @Throws(Exception::class)
    abstract fun execute(): Boolean

    /**
     * Passes only when state is at least ACTIVE and the presenter returned by createRequest
     * already holds an ad.
     */
    fun shouldResume(): Boolean {
        val res = state.isAtLeast(AdEventType.ACTIVE)
        val hasAd = createRequest().currentAd != null
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 160)).append(state)
        Logger2.logInfo(
            TagStore,
            StringDecoder.decode(byteArrayOf(), 235),
            BuilderUtils.appendDecoded(byteArrayOf(), 131, builder, hasAd)
        )
        return res && hasAd
    }

    fun canStart(): Boolean {
        // States allowed to start, by declaration order of AdEventType
        val validState = when (state.ordinal) {
            0, 4, 9, 10, 11 -> true
            else -> false
        }
        // This asks for no current ad, the opposite condition from shouldResume.
        val noAd = createRequest().currentAd == null
        Logger2.logInfo(
            TagStore,
            NativeStringDecoder.decode(byteArrayOf(), 192),
            NativeStringDecoder.decode(byteArrayOf(), 76) + state +
                StringDecoder.decode(byteArrayOf(), 90) + noAd
        )
        return validState && noAd
    }

    open fun startTask() {
        Logger2.logInfo(
            TagStore,
            NativeStringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 116)
        )

        val title: String
        val msg: String
        // Closed is checked before running, so a closed task never executes even if running is
        // still true.
        if (closed.get()) {
            title = NativeStringDecoder.decode(byteArrayOf(), 192)
            msg = NativeStringDecoder.decode(byteArrayOf(), 217)
        } else if (running.get()) {
            title = StringDecoder.decode(byteArrayOf(), 187)
            msg = NativeStringDecoder.decode(byteArrayOf(), 119)
        } else {
            val lifecycle = getOwner()?.lifecycle
            // With no lifecycle the task runs at once. Otherwise it runs only in RESUMED, and any
            // other state is logged and skipped.
            if (lifecycle == null || lifecycle.currentState == Lifecycle.State.RESUMED) {
                try {
                    val result = execute()

                    // A false result leaves running false, so a later startTask can try again.
                    running.set(result)
                    Logger2.logInfo(
                        TagStore,
                        NativeStringDecoder.decode(byteArrayOf(), 170),
                        NativeStringDecoder.decode(byteArrayOf(), 249) + result + "]"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A thrown exception is reported as FAILED. onStateChanged closes the task
                    // only if FAILED's ordinal is between 8 and 11.
                    onStateChanged(AdEventType.FAILED, e.message ?: "")
                    Logger2.logInfo(
                        TagStore,
                        StringDecoder.decode(byteArrayOf(), 228),
                        StringDecoder.decode(byteArrayOf(), 15) + e.message
                    )
                }
                // Returning skips the final log, which only reports why execution was skipped.
                return
            }
            title = NativeStringDecoder.decode(byteArrayOf(), 56)
            msg = NativeStringDecoder.decode(byteArrayOf(), 111) + lifecycle.currentState + "]"
        }
        Logger2.logInfo(TagStore, title, msg)
    }

    open fun onStateChanged(newState: AdEventType, msg: String = "") {
        // state is stored before reacting, so startTask and close see the new value.
        state = newState

        // Reacts by declaration order of AdEventType
        when (newState.ordinal) {
            // startTask still honours the flags. For example, ordinal 3 arriving while running is
            // true only logs.
            3 -> startTask()
            8, 9, 10, 11 -> {
                close()
            }
            else -> {}
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger2.logInfo(
            TagStore,
            NativeStringDecoder.decode(byteArrayOf(), 134),
            NativeStringDecoder.decode(byteArrayOf(), 201) + canStart()
        )

        // canStart runs twice, once for the log and once for the decision, and each run calls
        // createRequest.
        if (canStart()) dispatch()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val allow = shouldResume()

        Logger2.logInfo(
            TagStore,
            StringDecoder.decode(byteArrayOf(), 94),
            StringDecoder.decode(byteArrayOf(), 34) + allow
        )

        if (allow) startTask()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger2.logInfo(
            TagStore,
            NativeStringDecoder.decode(byteArrayOf(), 225),
            NativeStringDecoder.decode(byteArrayOf(), 198) + state
        )

        // compareAndSet lets destroy handling run at most once, and not at all after close has
        // already set closed.
        if (closed.compareAndSet(false, true)) {
            onStateChanged(AdEventType.DESTROYED)
        }
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 85)
    }
}
