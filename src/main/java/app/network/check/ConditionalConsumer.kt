/*
 * Routes each RxJava emission to one of two callbacks by the connected flag of a ConnectionResult.
 */
package app.network.check

import app.common.result.ConnectionResult
import io.reactivex.rxjava3.functions.Consumer

class ConditionalConsumer(
    private val onTrue: () -> Unit,
    private val onFalse: (Int) -> Unit
) : Consumer<Any> {

    override fun accept(result: Any) {
        // Any emission that is not a ConnectionResult throws ClassCastException.
        val connectionResult = result as ConnectionResult

        if (connectionResult.connected) {
            onTrue()
        } else {
            onFalse(0)
        }
    }
}
