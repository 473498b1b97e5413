package app.widget.dateinfo.refresh

/** Runs the widget's RefreshWorker while a widget is placed: started when the first is enabled, released with the last. */
object Ad {

    private val worker = RefreshWorker()

    fun start() = worker.start()

    fun release() = worker.stop()

    // Starts the runs again from now, aligned to the next minute
    fun refresh() {
        worker.stop()
        worker.start()
    }
}
