package app.core.common.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch as launchIn

/** The scope of the ad sync's fetches: on the main thread, which switches to IO where it reads. */
object NetworkScope {
    private val scope = MainScope()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launchIn(block = block)
}
