package app.news.params

/** Where the app's stats events go. */
interface ReportSink {
    fun reportEvent(code: Int)
    fun sendWithParams(event: String, params: Map<String, String>)
    fun reportAction(code: Int)
    fun reportState(code: Int)
    fun send(event: String)
}
