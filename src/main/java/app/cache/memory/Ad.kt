/*
 * A one-shot sequential task queue for suspend work: tasks are enqueued, then drain polls and
 * awaits them one at a time until the queue empties or a task returns false. Callback-style work
 * is adapted through suspendCoroutine, with a wrapper that lets only the first resume through. The
 * builder creates a queue, lets the caller fill it, and can start drain in a given scope.
 */
package app.cache.memory

import app.crypto.strings.decryptBase64
import app.logging.Logger2
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Ad private constructor() {

    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    var onComplete: Runnable? = null
    var onError: Runnable? = null

    /**
     * Task result semantics:
     * - return true  -> CONTINUE chain
     * - return false -> BREAK chain
     */
    abstract class Task {
        abstract suspend fun run(): Boolean
    }

    // ------------------------------------------------------------
    // Execution
    // ------------------------------------------------------------

    suspend fun drain() {
        // Only the first caller passes; running is never cleared, so later calls return without
        // running tasks or callbacks.
        if (!running.compareAndSet(false, true)) return

        var failed = false

        while (true) {
            val task: Task? = try {
                tasks.poll()
            } catch (_: Exception) {
                failed = true
                break
            }

            if (task == null) break

            // Each task is awaited before the next poll, so tasks run strictly in enqueue order;
            // an exception from run leaves drain and neither callback fires.
            val shouldContinue = task.run()
            if (!shouldContinue) {
                // Stop chain gracefully (NO cancellation, NO exception)
                break
            }
        }

        // A false from a task still leads to onComplete, since failed is set only when poll
        // throws.
        if (failed) {
            onError?.run()
        } else {
            onComplete?.run()
        }
    }

    // ------------------------------------------------------------
    // Task helpers
    // ------------------------------------------------------------

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    /**
     * The task goes onto the passed queue, not necessarily this instance.
     */
    fun addCondition(queue: Ad, block: () -> Boolean): Task {
        val task = ConditionTask(block)
        queue.enqueue(task)
        return task
    }

    fun addSuspend(queue: Ad, block: (Continuation<Boolean>) -> Unit): Task {
        val task = SuspendTask(block)
        queue.enqueue(task)
        return task
    }

    /**
     * Runs a plain boolean check inside the chain.
     * Return value follows boolean semantics.
     */
    private class ConditionTask(
        private val block: () -> Boolean
    ) : Task() {
        override suspend fun run(): Boolean = block()
    }

    /**
     * Runs a callback-based async function ONCE.
     * Boolean result is the continuation signal.
     */
    private class SuspendTask(
        private val block: (Continuation<Boolean>) -> Unit
    ) : Task() {

        /**
         * drain stays suspended until block resumes the continuation.
         */
        override suspend fun run(): Boolean = suspendCoroutine { cont ->
                block(OnceContinuation(cont))
            }
    }

    /**
     * Prevents double-resume crashes.
     */
    class OnceContinuation(
        private val delegate: Continuation<Boolean>
    ) : Continuation<Boolean> {

        private val done = AtomicBoolean(false)

        override val context get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            // Only the first resume reaches the delegate; later ones are logged and dropped.
            if (done.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                Logger2.log(decryptBase64("".toByteArray(), 14))
            }
        }
    }

    companion object Builder {

        @JvmStatic
        fun create(): Ad = Ad()

        fun launch(
            scope: CoroutineScope,
            autoStart: Boolean = true,
            init: (Ad) -> Unit
        ): Ad {
            val q = create()
            init(q)
            if (autoStart) {
                // init has already enqueued its tasks before drain starts; with autoStart false
                // the caller must call drain.
                scope.launch { q.drain() }
            }
            return q
        }
    }
}
