/*
 * Extension helpers emit into and collect from a MutableStateFlow by starting coroutines in newly
 * created scopes, by default on Dispatchers.Default, and each call returns without waiting for the
 * emit or collection. Collectors keep running until their callback returns true.
 */
package app.flow.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun <T> MutableStateFlow<T>.emitValue(value: T) {
    // The value is emitted on another coroutine, so it may not yet be in the flow when this
    // returns.
    launchCoroutine { this@emitValue.emit(value) }
}

fun <T> MutableStateFlow<T>.collectLatestIn(
    scope:CoroutineScope = CoroutineScope(Dispatchers.Default),
    function: (T) -> Any?
) {
    scope.launch {
        this@collectLatestIn.collectLatest {
            // Only a result equal to true cancels the collector; false, null or any other value
            // keeps it collecting.
            if (function(it) == true) {
                this@launch.cancel()
            }
        }
    }
}

fun <T> MutableStateFlow<T>.collectIn(
    scope:CoroutineScope = CoroutineScope(Dispatchers.Default),
    function: (T) -> Any?
) {
    scope.launch {
        this@collectIn.collect {
            if (function(it) == true) {
                this@launch.cancel()
            }
        }
    }
}

/**
 * A new scope is built from the context for each launch, so the returned Job is the caller's only
 * handle for cancelling it.
 */
fun launchCoroutine(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context, start, block)
