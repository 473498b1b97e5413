package app.analytics

/** Whether the app runs as a debug build: set by [AppManager.init]. */
object IntegrityChecker {
    @JvmStatic
    var overrideFlag = false

    @JvmStatic
    fun isDetected(): Boolean = overrideFlag
}
