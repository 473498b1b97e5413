/*
 * Keeps one shared key-value map behind a read-write lock and empties it on a background looper.
 * get reads under the read lock, then removes a found key under the write lock as a separate step,
 * while put reschedules clearing before it writes. The clearing task takes the write lock, so it
 * never overlaps a read or a write.
 */
package app.cache.memory

import android.os.Handler
import app.packageinfo.BackgroundThread
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * In-memory store whose entries are handed out only once: a successful [get] removes the entry.
 * Every [put] restarts a timer that clears the whole store after [CLEAR_DELAY] milliseconds.
 */
class ExpiringCache private constructor() {
    private val cache: HashMap<Any, Any> = HashMap(16)
    private val lock = ReentrantReadWriteLock()
    private val handler: Handler = Handler(BackgroundThread.getThread().looper)
    /**
     * A single reused task object, so removeCallbacks can find and cancel the pending run.
     */
    private val clearTask: ClearTask = ClearTask()

    companion object {
        private var instance: ExpiringCache? = null
        const val CLEAR_DELAY: Long = 8000

        @JvmStatic
        fun getInstance(): ExpiringCache {
            if (instance == null) {
                instance = ExpiringCache()
            }
            return instance!!
        }

        @JvmStatic
        fun store(): ExpiringCache = getInstance()
    }

    fun get(key: Any): Any? {
        var value: Any? = null
        lock.readLock().lock()
        try {
            value = cache[key]
        } finally {
            lock.readLock().unlock()
        }
        // put accepts only non-null values, so null here means the key is absent.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun put(key: Any, value: Any) {
        scheduleClear()
        lock.writeLock().lock()
        try {
            cache[key] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            cache.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    private fun scheduleClear() {
        // Cancelling first keeps one clear pending: puts at 0 ms and 5000 ms clear at 13000 ms.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, CLEAR_DELAY)
    }

    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }
}
