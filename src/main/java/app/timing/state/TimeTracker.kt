package app.timing.state

import android.os.SystemClock
import app.common.text.codec.impl.TextDecoder
import app.timing.state.ticker.Ticker
import com.oh.xbt.StringDecoder

/**
 * Elapsed-time tracker for the timing subsystem.
 *
 * Manages two independent [ElapsedMark] records, a last record and a session
 * record, both persisted via [TimeStore].
 *
 * Singleton access through [TimeTracker.Companion.instance].
 */
class TimeTracker private constructor() {
    private val sourceLazy = lazy { TimeSource() }
    private val source: TimeSource get() = sourceLazy.value

    /** Last tracked record.  */
    private var lastRecord: ElapsedMark? = null

    /** Current session record.  */
    private var sessionRecord: ElapsedMark? = null

    /**
     * Stores [record] as the last record if no last record exists yet; null is ignored.
     */
    private fun storeLastRecord(record: ElapsedMark?) {
        if (record == null) return
        if (lastRecord != null) return
        lastRecord = record
        TimeStore.Companion.instance.put(TextDecoder.decode(byteArrayOf(), 103), record)
    }

    /**
     * Stores [record] as the session record if no session record exists yet; null is ignored.
     */
    private fun storeSessionRecord(record: ElapsedMark?) {
        if (record == null) return
        if (sessionRecord != null) return
        sessionRecord = record
        TimeStore.Companion.instance.put(TextDecoder.decode(byteArrayOf(), 63), record)
    }

    /**
     * Initializes the session record if none exists yet.
     * Also resets the [Ticker] to zero.
     *
     * @return always `true`
     */
    fun start(): Boolean {
        if (getSessionRecord() == null) {
            val info = createRecord()
            storeSessionRecord(info)
        }
        Ticker.Companion.instance.reset(0L)
        return true
    }

    /**
     * Fetches the elapsed value from the current [TimeSource]. When it is positive,
     * every record whose elapsed value is not yet set receives it, reduced by the
     * time passed since the record's start, and is stored again.
     *
     * @return the elapsed millis reported by the source
     */
    suspend fun measureElapsed(): Long {
        val elapsed = source.awaitElapsed()
        if (elapsed > 0) {
            run {
                val info = getLastRecord()
                if ((info != null) && (info.elapsed() <= 0)) {
                    info.setElapsed(elapsed - (SystemClock.elapsedRealtime() - info.startTime()))
                    TimeStore.Companion.instance.put(StringDecoder.decode(byteArrayOf(), 219), info)
                }
            }
            run {
                val info = getSessionRecord()
                if ((info != null) && (info.elapsed() <= 0)) {
                    info.setElapsed(elapsed - (SystemClock.elapsedRealtime() - info.startTime()))
                    TimeStore.Companion.instance.put(TextDecoder.decode(byteArrayOf(), 252), info)
                }
            }
        }
        return elapsed
    }

    /**
     * Retrieves the stored value of the current session record.
     *
     * @return stored millis, or 0 if no session record exists
     */
    val storedElapsed: Long
        get() {
            val record = getSessionRecord()
            return if (record != null) record.stored() else 0L
        }

    /**
     * Returns the last record, falling back to [TimeStore] if not in memory,
     * or creating a new one if the stored record is invalid.
     */
    fun getLastRecord(): ElapsedMark? {
        var record = lastRecord
        if (record == null || !record.isValid()) {
            record = TimeStore.Companion.instance.get(TextDecoder.decode(byteArrayOf(), 16))
            if (record != null && !record.isValid()) {
                record = createRecord()
                TimeStore.Companion.instance.put(StringDecoder.decode(byteArrayOf(), 124), record)
            }
            lastRecord = record
        }
        return lastRecord
    }

    /**
     * Returns the session record, falling back to [TimeStore] if not in memory,
     * or creating a new one if the stored record is invalid.
     */
    fun getSessionRecord(): ElapsedMark? {
        var record = sessionRecord
        if (record == null || !record.isValid()) {
            record = TimeStore.Companion.instance.get(StringDecoder.decode(byteArrayOf(), 29))
            if (record != null && !record.isValid()) {
                record = createRecord()
                TimeStore.Companion.instance.put(TextDecoder.decode(byteArrayOf(), 127), record)
            }
            sessionRecord = record
        }
        return sessionRecord
    }

    /**
     * Ensures a last record exists; creates one from the current session elapsed if needed.
     */
    fun ensureLastRecord() {
        if (getLastRecord() == null) {
            val record = createRecord()
            storeLastRecord(record)
        }
    }

    /**
     * Creates a new [ElapsedMark] from the current session elapsed time.
     */
    fun createRecord(): ElapsedMark {
        val record = ElapsedMark()
        val elapsed = computeSessionElapsed()
        record.setElapsed(elapsed)
        record.setWallTime(System.currentTimeMillis())
        record.setStartTime(SystemClock.elapsedRealtime())
        return record
    }

    /** Returns the stored value of the last record, or 0 if there is none. */
    val lastElapsed: Long
        get() {
            val record = getLastRecord()
            return if (record != null) record.stored() else 0L
        }

    /**
     * Computes the current session's elapsed millis from the [TimeSource]'s current
     * mark plus the time passed since that mark's start.
     *
     * @return current session elapsed millis, or 0 if the source has no valid mark
     */
    fun computeSessionElapsed(): Long {
        val record = source.currentMark()
        if ((record != null) && record.isValid()) {
            val systemTime = SystemClock.elapsedRealtime()
            return record.elapsed() + systemTime - record.startTime()
        }
        return 0
    }

    companion object {
        /** Singleton instance, lazily initialized.  */
        private val instanceLazy = lazy { TimeTracker() }

        @JvmStatic
        val instance: TimeTracker get() = instanceLazy.value

        @JvmField
        val tagKey: String = TextDecoder.decode(byteArrayOf(), 70)
    }
}
