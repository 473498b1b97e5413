/*
 * Writes the result delivered to onResult into a shared Ref, so the caller can read it after start
 * returns.
 */
package app.core2

import app.deeplink.handler.FragmentCallback
import app.deeplink.handler.FragmentResult
import kotlin.jvm.internal.Ref

class FragmentResultCallback(
    @JvmField val resultRef: Ref.ObjectRef<Any?>
) : FragmentCallback {
    override fun onResult(fragmentResult: FragmentResult) {
        resultRef.element = fragmentResult.result
    }
}
