/*
 * Turns an integer signal from an Rx stream into a permission request for the host fragment, and
 * sends the outcome to RouteSpec and PermissionResultListener.
 */
package app.home.banner

import app.network.check.CallbackConsumer
import app.network.check.ConditionalConsumer
import app.permission.PermissionRequest
import app.permission.ValueTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Arrays

class ResultConsumer(val host: BannerHomeFragment) : Consumer<Int?> {

    override fun accept(value: Int?) {
        // Only the value 1 starts the request chain
        if (value == 1) {
            val callback = RouteSpec(host)
            val listener = PermissionResultListener
            val permissions = arrayOf<String>()
            val request = PermissionRequest(host)
            val requested = Arrays.copyOf(permissions, 1)
            // Emits one trigger value through ValueTransformer. ConditionalConsumer receives the
            // emitted values and CallbackConsumer receives errors, and both report to the same
            // listener.
            Observable.just(PermissionRequest.TRIGGER)
                .compose(ValueTransformer(request, requested))
                .subscribe(ConditionalConsumer(callback, listener), CallbackConsumer(listener))
        }
    }
}
