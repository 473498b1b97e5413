package app.network.check

import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava error consumer that invokes the callback with 0 when an error is received.
 */
internal class CallbackConsumer(val callback: (Int) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback.invoke(0)
    }
}
