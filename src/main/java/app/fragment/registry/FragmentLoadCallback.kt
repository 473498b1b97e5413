/*
 * Receives the routing outcome for one fragment lookup, logs the fragment id, tag and status, and
 * passes the loaded fragment back to the caller through a shared Ref.ObjectRef.
 */
package app.fragment.registry

import androidx.fragment.app.Fragment
import app.crypto.text.builder.impl.BuilderUtils
import app.core2.Logger2
import app.deeplink.handler.FragmentResult
import app.deeplink.handler.RouteListener
import com.m.codec.NativeStringDecoder
import kotlin.jvm.internal.Ref

/**
 * 加载回调：记录日志并保存加载到的 Fragment。
 */
class FragmentLoadCallback(
    val fragmentId: Any,
    val tag: String,
    val result: Ref.ObjectRef<Fragment?>
) : RouteListener {

    override fun onResult(fragmentResult: FragmentResult) {
        val logTag = NativeStringDecoder.decode(byteArrayOf(), 89)
        val builder = StringBuilder()
        builder.append(NativeStringDecoder.decode(byteArrayOf(), 135))
        builder.append(fragmentId)
        BuilderUtils.appendDecrypted(byteArrayOf(), 252, builder, tag)
        Logger2.logInfo(
            logTag,
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 152)).append(fragmentResult.status)
                .toString()
        )
        // A result that is null or not a Fragment stores null, so the caller sees no fragment.
        result.element = fragmentResult.result as? Fragment
    }

}
