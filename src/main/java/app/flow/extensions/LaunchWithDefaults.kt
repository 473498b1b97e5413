package app.flow.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] as a coroutine with [launchCoroutine]'s default dispatcher and start. */
fun launchWithDefaults(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)
