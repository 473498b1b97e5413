package app.net.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The app-wide coroutine scope of the content loaders: it runs on the main thread and lives as long as the app. */
object AppScope {
    val scope: CoroutineScope = MainScope()

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
