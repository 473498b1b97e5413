package app.sync.base

/** A worker's last run as TaskScheduler saves it: when it ended and whether it succeeded. */
data class WorkerRunRecord(val time: Long = 0L, val success: Boolean = false) {
    /** How long ago the run ended. */
    fun elapsedMillis(): Long = System.currentTimeMillis() - time

    /** Whether the run counts: it succeeded. */
    fun isEnabled(): Boolean = success
}
