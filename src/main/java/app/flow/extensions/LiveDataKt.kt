/*
 * Helpers observe a LiveData until a predicate matches a value and then detach, plus a dispose
 * that accepts null RxJava Disposables.
 */
package app.flow.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T : Any?> observeForeverUntil(liveData: LiveData<T>, predicate: (T) -> Boolean) {
    liveData.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (predicate(value)) {
                // Only this anonymous observer is removed, so other observers of the same LiveData
                // stay attached.
                liveData.removeObserver(this)
            }
        }
    })
}

private fun <T : Any?> removeIfMatched(predicate: (T) -> Boolean, data: LiveData<T>, owner: LifecycleOwner, value: T) {
    if (predicate(value)) {
        // This removes every observer registered under this owner on the LiveData, not just the
        // one whose value matched.
        data.removeObservers(owner)
    }
}

fun <T : Any?> observeUntil(data: LiveData<T>, owner: LifecycleOwner, predicate: (T) -> Boolean) =
    data.observe(owner
    ) { removeIfMatched(predicate, data, owner, it) }


fun disposeIfActive(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}
