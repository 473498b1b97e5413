/*
 * Wraps a Context so routing through the shared ARouter instance starts from that wrapped context,
 * with an optional lambda that adjusts the Postcard before navigation.
 */
package app.navigation.fragment

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 持有路由实例的上下文包装，用于带上下文的页面跳转
 *
 * @param context 上下文
 */
class ArouterContext(
    context: Context
) : ContextWrapper(context) {

    val router: ARouter = ARouter.getInstance()

    /**
     * 基本页面跳转
     */
    inline fun navigate(routePath: String, configPostcard: Postcard.() -> Unit = {}): Any? {
        // The lambda runs before navigation(), so settings it applies reach the route; baseContext
        // is the Context given to the constructor.
        return router.build(routePath).apply { configPostcard() }.navigation(baseContext)
    }
}
