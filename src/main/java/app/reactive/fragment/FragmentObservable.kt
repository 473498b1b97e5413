/*
 * Turns showing a fragment or dialog into an Rx Observable of its results. Each show call builds a
 * new ResultObservable, disposes the previous one's subscription and makes the new one current, so
 * emit reaches only the latest show. If a fragment with the same tag is already present, nothing
 * is added and the caller gets an Observable of defaultResult instead. dispose completes and
 * closes the current subscription, and the lifecycle constructor calls it on ON_DESTROY.
 */
package app.reactive.fragment

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.monitor.BaseFragment
import app.lib.core.android.util.log.Logger2
import com.m.codec.zXgq
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o

abstract class FragmentObservable<R : Any> : Disposable, LifecycleObserver {

    /**
     * Holds only the most recent show; its disposable stays null until that stream is subscribed.
     */
    private var currentObservable: ResultObservable? = null

    constructor()

    constructor(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    override fun dispose() {
        currentObservable?.disposable?.apply {
            // Completion has to come first because emitComplete does nothing once the disposable
            // is disposed.
            emitComplete()
            dispose()
        }
        Logger2.log(zXgq.oooO0O0o(byteArrayOf(), 170).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports true when nothing has been shown or the current stream has no subscriber yet.
        return currentObservable?.disposable?.isDisposed ?: true
    }

    abstract fun defaultResult(): R

    fun replaceWith(
        manager: FragmentManager,
        @IdRes id: Int,
        tag: String?,
        fragment: BaseFragment,
    ): Observable<R> {
        val observable = ResultObservable()
        // Ends the earlier caller's subscription before the new stream takes over.
        currentObservable?.disposable?.dispose()
        currentObservable = observable
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            oooO0O0o.OO0O00(byteArrayOf(), 30, builder, tag)
            val message = oooO0O0o.oooOoOoO(byteArrayOf(), 117, builder)
            Logger2.log(message?.toString())
            emit(defaultResult())
            dispose()
            // A duplicate tag yields a single default value, such as RESULT_CANCELED for
            // IntegerObservable, followed by completion, and no fragment is added.
            return Observable.just(defaultResult())
        } else {
            manager.commit {
                add(id, fragment, tag)
            }
        }
        return observable
    }

    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        fragment: AppCompatDialogFragment,
    ): Observable<R> {
        val observable = ResultObservable()
        currentObservable?.disposable?.dispose()
        currentObservable = observable
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            oooO0O0o.oO0oo0OO(byteArrayOf(), 60, builder, tag)
            val message = oooO0O0o.o0O0o00O(byteArrayOf(), 51, builder)
            Logger2.log(message?.toString())
            emit(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        } else {
            // DialogFragment.show commits its own transaction, so no commit block is needed here.
            fragment.show(manager, tag)
        }
        return observable
    }

    fun addFragment(
        manager: FragmentManager,
        tag: String?,
        fragment: BaseFragment,
    ): Observable<R> {
        val observable = ResultObservable()
        currentObservable?.disposable?.dispose()
        currentObservable = observable
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            oooO0O0o.OO0O00(byteArrayOf(), 208, builder, tag)
            val message = oooO0O0o.oooOoOoO(byteArrayOf(), 120, builder)
            Logger2.log(message?.toString())
            emit(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        } else {
            manager.commit {
                // Added without a container id, so the fragment gets no view slot in the layout.
                add(fragment, tag)
            }
        }
        return observable
    }

    fun emit(result: R) {
        currentObservable?.disposable?.emitNext(result)
    }

    /**
     * Each subscription replaces disposable, so emits go only to the last subscriber.
     */
    inner class ResultObservable : Observable<R>() {

        var disposable: ResultDisposable? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            val disposable = ResultDisposable(observer)
            this.disposable = disposable
            observer.onSubscribe(disposable)
        }

        inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {

            /**
             * Keeps onComplete from being delivered more than once.
             */
            private val completed = AtomicBoolean()

            fun emitNext(result: R) {
                // Values sent after disposal are dropped instead of reaching the observer.
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }

            // Nothing to release when disposed.
            public override fun onDispose() {
            }

            fun emitComplete() {
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }
        }
    }
}
