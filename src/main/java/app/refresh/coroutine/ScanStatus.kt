package app.refresh.coroutine

/**
 * The clean flow's status. The host (`CounterFragment`) shows its first page while the status is
 * [SCANNING] and the test page once it leaves it; the test page shows its summary once its mode is
 * [FINISHED]. The page's own mode names: [idle] before the test, [loadMode] when the test has run,
 * [done] when it is over.
 */
enum class ScanStatus {
    IDLE,
    SCANNING,
    FINISHED;

    companion object {
        @JvmField val idle = IDLE
        @JvmField val loadMode = FINISHED
        @JvmField val done = IDLE
    }
}
