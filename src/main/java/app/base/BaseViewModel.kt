/*
 * Launches suspend blocks in the view model's scope and catches whatever they throw, printing the
 * stack trace; launchSafely also passes the error to onError.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    fun <T> launchSafely(block: suspend () -> T, onError: (Throwable) -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (ex: Throwable) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    /**
     * Errors are printed and otherwise dropped.
     */
    fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
        try {
            block()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
