package app.error.report

/** Receives the errors reported to [ErrorHub]. */
interface ErrorCallback {
    fun onError(message: String?, throwable: Exception?)
}
