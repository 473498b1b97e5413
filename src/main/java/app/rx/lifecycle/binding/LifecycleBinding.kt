/*
 * Tracks whether a lifecycle owner has been destroyed and lets reactive streams of every RxJava
 * type stop when that happens. An ON_DESTROY event calls dispose() and an ON_CREATE event calls
 * reset(). Both change an atomic flag and copy the new state into the data-binding boolean
 * `enabled`. toObservable() wraps that boolean in an Observable that emits `true` once it is set.
 * UntilTransformer uses that emission to end the stream it is applied to. Lifecycle events are
 * only observed when the LifecycleOwner constructor is used.
 */
package app.rx.lifecycle.binding

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.lifecycle.observer.LifecycleObserverWrapper
import app.lifecycle.observer.StateObserver

import com.m.codec.zXgq

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import org.reactivestreams.Publisher

class LifecycleBinding() : Disposable{

    /**
     * Holds the real disposed state. Because dispose() and reset() use compareAndSet, `enabled`
     * changes only on a real transition, so repeated calls do nothing.
     */
    private val disposed = AtomicBoolean(false)
    /**
     * Mirrors `disposed`: it is true after dispose() and false after reset().
     * BooleanStateObservable subscriptions watch it.
     */
    private val enabled = ObservableBoolean(false)

    /**
     * Ignores every event except ON_CREATE and ON_DESTROY, so an owner that is created again after
     * being destroyed re-arms the binding.
     */
    inner class LifecycleEventObserver2 : StateObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed()) {
                        reset()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed()) {
                        dispose()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Emits only `true` and then completes, and never emits `false`. If the boolean is already set
     * when subscribed, it emits at once; otherwise it waits for a change to true.
     */
    class BooleanStateObservable(private val observable: ObservableBoolean) : Observable<Boolean>() {
        override fun subscribeActual(observer: Observer<in Boolean>) {
            val disposable = ChangeSubscription(observer)
            // onSubscribe comes before run(), so the observer holds the disposable before run()
            // may emit synchronously.
            observer.onSubscribe(disposable)
            disposable.run()
        }

        inner class ChangeSubscription(val observer: Observer<in Boolean>) :
            MainThreadDisposable(), Runnable {
            private val callback: OnPropertyChangedCallback = object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: androidx.databinding.Observable?,
                    propertyId: Int
                ) {
                    // Changes to false are ignored. When the value becomes true, the callback is
                    // removed before emitting, so each subscription emits at most once.
                    val ob = sender as? ObservableBoolean ?: return
                    val set = ob.get()

                    if (set) {
                        observable.removeOnPropertyChangedCallback(this)
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }

            override fun onDispose() {
                observable.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                observable.addOnPropertyChangedCallback(callback)
                // Covers a boolean that is already true at subscription, since the callback
                // reports only later changes.
                if (observable.get()) {
                    callback.onPropertyChanged(observable, 0)
                }
            }

        }
    }

    /**
     * Applies one source to all five RxJava types: each stream ends when the source first emits.
     */
    class UntilTransformer<T : Any>(private val source: Observable<*>) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {
        override fun apply(completable: Completable): CompletableSource {
            // Races the completable against an error. When the source emits, flatMapCompletable
            // produces a CancellationException, so the result fails instead of completing.
            return Completable.ambArray(
                completable, source.flatMapCompletable { errorSource() }
            )
        }

        override fun apply(maybe: Maybe<T>): MaybeSource<T> {
            // When the source first emits, the Maybe completes empty.
            return maybe.takeUntil(source.firstElement())
        }

        override fun apply(observable: Observable<T>): ObservableSource<T> {
            return observable.takeUntil(source)
        }

        override fun apply(single: Single<T>): SingleSource<T> {
            // If the source emits first, the Single fails with a CancellationException instead of
            // succeeding.
            return single.takeUntil(source.firstOrError())
        }

        override fun apply(flowable: Flowable<T>): Publisher<T> {
            // Any item from the source stops the flowable. LATEST keeps only the newest source
            // item under backpressure.
            return flowable.takeUntil(source.toFlowable(BackpressureStrategy.LATEST))
        }

        private fun errorSource(): CompletableSource {
            return Completable.error(CancellationException())
        }

        /**
         * Equality and hashCode depend only on `source`, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || UntilTransformer::class.java != other.javaClass) {
                return false
            }
            val that =
                other as UntilTransformer<*>
            return source == that.source
        }

        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun toString(): String {
            return zXgq.oooO0O0o(byteArrayOf(), 30) +
                    source +
                    "}"
        }
    }

    private fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleObserverWrapper(LifecycleEventObserver2()))
    }

    /**
     * Only this constructor registers the lifecycle observer. An instance made with no arguments
     * changes state only through explicit dispose() and reset() calls.
     */
    constructor(owner: LifecycleOwner) : this() {
        val lifecycle = owner.lifecycle
        observeLifecycle(lifecycle)
    }


    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            enabled.set(true)
        }
    }
    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    fun reset() {
        if (disposed.compareAndSet(true, false)) {
            enabled.set(false)
        }
    }

    /**
     * Each call builds a new BooleanStateObservable, and that class does not override equals. So
     * two results of this method are never equal. A subscription made while disposed completes at
     * once.
     */
    fun <T : Any> toObservable(): UntilTransformer<T> = UntilTransformer(BooleanStateObservable(enabled))
}
