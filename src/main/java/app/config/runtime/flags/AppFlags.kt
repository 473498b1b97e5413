package app.config.runtime.flags

/** Run-time switches that the activity tracker reads; nothing in the program turns one on. */
object AppFlags {
    fun isEnabled(): Boolean = false

    // Whether finishing activities must wait a moment before going on.
    fun needsFinishDelay(): Boolean = false
}
