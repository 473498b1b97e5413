package app.browser

import android.content.Context
import app.cache.memory.ExpiringCache
import app.crypto.strings.decryptBase64
import app.logging.Logger2
import app.navigation.fragment.ArouterContext
import app.reactive.fragment.BaseDialogFragment2
import com.alibaba.android.arouter.launcher.ARouter
import app.router.buildOrNull
import app.startup.monitor.ViewModelFragment
import com.ads.HomeActivity
import com.m.codec.NativeStringDecoder

/**
 * Router helpers that build routes for a [RouteRequest].
 */
object NavRouter {

    @JvmField
    val sKeyPrimary = NativeStringDecoder.decodeString(byteArrayOf(), 0xf0)

    @JvmField
    val sKeySecondary = NativeStringDecoder.decodeString(byteArrayOf(), 0xc2)

    /**
     * Stores the request in the cache and returns the object the route resolves to.
     */
    @JvmStatic
    fun getService(context: Context?, request: RouteRequest): ViewModelFragment {
        ExpiringCache.getInstance().put(
            decryptBase64(byteArrayOf(), 0x37),
            request
        )
        val host = ARouter.getInstance()
        val route = host.build(decryptBase64(byteArrayOf(), 0xb5))
        val result = route.navigation()
        return result as ViewModelFragment
    }

    /**
     * Stores the request and navigates, through the given context when there is one.
     */
    @JvmStatic
    fun navigate(context: Context?, request: RouteRequest) {
        ExpiringCache.getInstance().put(NativeStringDecoder.decodeString(byteArrayOf(), 0xf6), request)
        Logger2.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 0xf9),
            NativeStringDecoder.decodeString(byteArrayOf(), 0x35) + request.path
        )
        if (context != null) {
            val wrapped = ArouterContext(context)
            val router = decryptBase64(byteArrayOf(), 0x7c)
            (wrapped.router.buildOrNull(router) ?: return)
                .navigation(wrapped.baseContext)
        } else {
            val router2 = ARouter.getInstance()
            (router2.buildOrNull(decryptBase64(byteArrayOf(), 0x49)) ?: return).navigation()
        }
    }

    /**
     * Builds a route from the request's fields and returns the result if it is a fragment.
     */
    @JvmStatic
    fun getFragment(
        context: Context?,
        request: RouteRequest
    ): BaseDialogFragment2? {
        val builder = ARouter.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 0x15))
            .withString(NativeStringDecoder.decodeString(byteArrayOf(), 0x5a), request.path)
            .withString(NativeStringDecoder.decodeString(byteArrayOf(), 0x7c), request.group)
        if (request.extras.isNotEmpty()) {
            builder.withString(NativeStringDecoder.decodeString(byteArrayOf(), 0xe6), request.extras)
        }
        val result = builder.navigation()
        return result as? BaseDialogFragment2
    }

    /**
     * Request payload passed to the routes.
     *
     * @property path Target path
     * @property group Group name
     * @property name Name
     * @property extras Extras string, only added to the route when not empty
     * @property flag Boolean flag
     */
    data class RouteRequest(
        var path: String,
        var group: String = "",
        var name: String = "",
        var extras: String = "",
        var flag: Boolean = false
    ) {
        /** 将此请求的字段复制到目标对象 */
        fun copyToTarget(target: HomeActivity) {
            target.pageName = path
            target.pageTitle = group
            target.pageSubtitle = extras
            target.pageTag = name
            target.ready = flag
        }

        /** 将 group 复制到目标对象 */
        fun copyGroupTo(target: RouteGroupTarget) {
            target.group = group
        }

        /** 将 path、extras、name、flag 复制到目标对象 */
        fun copyToRequest(target: RouteRequestTarget) {
            target.path = path
            target.extras = extras
            target.name = name
            target.flag = flag
        }

        override fun toString(): String {
            return decryptBase64(byteArrayOf(), 0xff) + path + decryptBase64(byteArrayOf(), 0xc0) + group + decryptBase64(byteArrayOf(), 0xf5) + name +
                    NativeStringDecoder.decodeString(byteArrayOf(), 0x65) + extras + decryptBase64(byteArrayOf(), 0xfd) + flag + ")"
        }
    }
}
