/*
 * Provides a lifecycle-bound Disposable whose inner ResultObservable keeps its latest subscriber
 * in one ObserverDisposable slot. Disposing the outer object completes that subscriber at most
 * once and then disposes it, and isDisposed reads the same slot.
 */
package app.lifecycle.disposable

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleDisposable<R : Any> : Disposable, LifecycleObserver {
    var observable: ResultObservable? = null

    override fun dispose() {
        observable?.apply {
            disposable?.apply {
                // complete the subscriber once before disposing
                if (!isDisposed) {
                    // compareAndSet lets only the first dispose call deliver onComplete, even when
                    // dispose calls race across threads.
                    if (completed.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }
                dispose()
            }
        }
    }

    override fun isDisposed(): Boolean {
        observable?.disposable?.isDisposed?.apply {
            return this
        }
        // With no observable or no subscriber yet, the object counts as disposed.
        return true
    }

    abstract fun createValue(): R

    inner class ResultObservable : Observable<R>() {
        var disposable: ObserverDisposable? = null

        override fun subscribeActual(observer: Observer<in R>) {
            ObserverDisposable(observer).apply {
                // Each new subscription overwrites this slot, so dispose reaches only the most
                // recent observer.
                disposable = this
                observer.onSubscribe(this)
            }
        }

        inner class ObserverDisposable(
            val observer: Observer<in R>
        ) : MainThreadDisposable() {
            val completed = AtomicBoolean()
            override fun onDispose() {
            }
        }
    }
}
