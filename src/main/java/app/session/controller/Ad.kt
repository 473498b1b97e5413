/*
 * Tracks an ad's lifecycle as a set of one-shot flags plus a current state, and applies every
 * event on the main thread. dispatchTransition goes through runOnMainThread, which runs the
 * callback at once when the caller is already on the main looper and otherwise posts it through
 * the handler. Inside the callback, the flag that matches the event is switched from false to true
 * with compareAndSet. Only a successful switch calls transitionTo, which records the event as
 * state and which subclasses may override. A repeated event is therefore dropped, except
 * CANCELLED, which goes through every time.
 */
package app.session.controller

import android.os.Handler
import android.os.Looper
import app.ads.nativeview.AdEventType
import app.ads.nativeview.AdEventType.*
import app.crypto.strings.decryptBase64
import app.state.ResultCallback
import java.util.concurrent.atomic.AtomicBoolean

abstract class Ad : DelayedTask() {

    /**
     * Bound to the main looper, so posted callbacks run on the main thread whichever thread calls
     * dispatchTransition.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Captured once at construction; elapsedTime measures wall-clock milliseconds from this point.
     */
    private val startTime: Long = System.currentTimeMillis()

    var state: AdEventType = AdEventType.NONE
        private set

    private val initialized = AtomicBoolean(false) //INITIALIZED
    private val loaded = AtomicBoolean(false)    //LOADED
    private val paused = AtomicBoolean(false)    //PAUSED
    private val stopped = AtomicBoolean(false)   //STOPPED
    private var resumed = AtomicBoolean(false)   //RESUMED
    private var ended = AtomicBoolean(false)     //ENDED
    private var cancelled = AtomicBoolean(false) //CANCELLED
    private var failed = AtomicBoolean(false)    //FAILED
    private var closed = AtomicBoolean(false)    //CLOSE

    val isFailed: Boolean get() = failed.get()
    val isCancelled: Boolean get() = cancelled.get()
    val isStopped: Boolean get() = stopped.get()
    val isClosed: Boolean get() = closed.get()

    val isEnded: Boolean get() = ended.get()
    val isLoaded: Boolean get() = loaded.get()
    val isPaused: Boolean get() = paused.get()
    val isResumed: Boolean get() = resumed.get()

    val elapsedTime: Long get() = System.currentTimeMillis() - startTime

    fun dispatchTransition(event: AdEventType, payload: String = "") {

        runOnMainThread(object : ResultCallback<Boolean?> {
            override fun accept(`true`: Boolean?) {
                var isNext = false
                when (event) {
                    // compareAndSet succeeds only on the first INITIALIZED, so later duplicates
                    // never reach transitionTo.
                    INITIALIZED -> isNext = initialized.compareAndSet(false, true)
                    LOADED -> isNext = loaded.compareAndSet(false, true)
                    PAUSED -> isNext = paused.compareAndSet(false, true)
                    STOPPED -> isNext = stopped.compareAndSet(false, true)
                    RESUMED -> isNext = resumed.compareAndSet(false, true)
                    CANCELLED -> {
                        cancelled.set(true)
                        isNext = true
                    }
                    ENDED -> isNext = ended.compareAndSet(false, true)
                    FAILED -> isNext = failed.compareAndSet(false, true)

                    // DESTROYED shares the paused flag and SHOWN shares the resumed flag, so after
                    // PAUSED has gone through, DESTROYED is dropped, and after SHOWN, a later
                    // RESUMED is dropped (and the reverse).
                    DESTROYED -> isNext = paused.compareAndSet(false, true)
                    SHOWN -> isNext = resumed.compareAndSet(false, true)
                    CLOSED -> isNext = closed.compareAndSet(false, true)
                    else -> {}
                }

                // state changes only when a flag was actually switched here, or for CANCELLED.
                if (isNext) transitionTo(event, payload)

            }
        })
    }

    fun runOnMainThread(consumer: ResultCallback<Boolean?>) {

        // When already on the main thread the transition applies before this call returns;
        // otherwise it applies later, in the order the posts were made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            consumer.accept(true)
        } else {
            mainHandler.post(ConsumerRunnable(consumer))
        }
    }

    /**
     * Runs on the main thread; an override should keep setting state through super or state will
     * stop tracking events.
     */
    open fun transitionTo(event: AdEventType, payload: String = "") {
        state = event
    }

    internal class ConsumerRunnable(private val callback: ResultCallback<Boolean?>) : Runnable {
        override fun run() {
            callback.accept(true)
        }
    }

    companion object {

        @JvmField
        val DEFAULT_TAG = decryptBase64(byteArrayOf(), 50)
    }
}
