package app.permissions.request

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/** Turns each item of a stream into the answer of a request for [permissions]. */
class Ad(private val request: PermissionRequest, private val permissions: Array<String>) :
    ObservableTransformer<Any, Boolean> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Boolean> =
        upstream.flatMap { request.request(permissions) }
}
