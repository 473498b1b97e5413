package app.error.report

/** Where the app's errors go: the callback that start-up sets. */
object ErrorHub {
    @JvmStatic
    var callback: ErrorCallback? = null
}
