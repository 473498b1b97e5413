package app.navigation.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.memory.ExpiringCache
import com.alibaba.android.arouter.facade.Postcard
import com.m.codec.zXgq
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 从内存缓存中获取值
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> lookupValue(cache: ExpiringCache, key: Any): T? {
    return ExpiringCache.store().get(key) as? T
}

/**
 * 从内存缓存中获取值，取到时重新写回缓存
 */
@Suppress("UNCHECKED_CAST")
fun <T> removeValue(cache: ExpiringCache, key: Any): T? {
    return ExpiringCache.store().let { store -> store.get(key)?.also { store.put(key, it) } } as? T
}

/**
 * 对内存缓存的 store 执行操作
 */
fun withValueStore(block: ExpiringCache.() -> Unit) = ExpiringCache.store().block()


/**
 * 获取路由单例实例
 */
fun getRouter(): ARouter = ARouter.getInstance()

/**
 * 将 Context 包装为 ArouterContext
 */
fun Context.wrapContext(): ArouterContext = ArouterContext(this)

/**
 * 从 Fragment 获取宿主 Activity 的上下文
 */
fun Fragment.contextOf(): ArouterContext = ArouterContext(
    requireActivity()
)


/**
 * 给 Postcard 注入额外数据（链式写法）
 */
fun Postcard.applyExtras(block: Bundle.() -> Unit): Postcard = apply { extras.block() }

/**
 * 导航到指定 Fragment（Kotlin 风格）
 *
 * @param routePath 路由路径
 * @return 导航到的 Fragment，如果失败则返回 null
 */
inline fun <reified T : Fragment> ARouter.navigateTo(routePath: String): T? {
    return ARouter.getInstance().build(routePath).navigation() as? T
}

/**
 * 导航到指定 Fragment（支持配置 Postcard）
 *
 * @param routePath 路由路径
 * @param configPostcard 配置 Postcard 的函数（lambda）
 * @return 导航到的 Fragment，如果失败则返回 null
 */
inline fun <reified T : Fragment> ARouter.navigateWithConfig(
    routePath: String,
    configPostcard: Postcard.() -> Unit
): T? {
    return ARouter.getInstance().build(routePath).apply { configPostcard() }.navigation() as? T
}

/**
 * 路由的扩展函数，先将目标 Fragment 放入缓存，再跳转到指定页面
 *
 * @param routePath 路由路径
 * @param targetFragment 生成目标 Fragment 的函数
 */
@Deprecated("使用[ArouterContext]来跳")
inline fun ARouter.navigateWithFragment(
    routePath: String,
    crossinline targetFragment: () -> Fragment
) {
    // 将 Fragment 注册到 ExpiringCache
    ExpiringCache.store().put(zXgq.oooO0O0o(byteArrayOf(), 67), targetFragment())
    // 页面跳转
    ARouter.getInstance()
        .build(routePath)
        .navigation()
}

/**
 * 通过路由获取 Fragment 并注册到缓存中，然后跳转到页面
 *
 * @param routePath 最终要跳转的页面路由
 * @param targetFragmentRoutePath Fragment 的路由路径
 */
@Deprecated("使用[ArouterContext]来跳")
fun ARouter.navigateToFragmentPath(
    routePath: String,
    targetFragmentRoutePath: String
) {
    // 1. 通过路由获取 Fragment，类型不符时直接返回
    val fragment = ARouter.getInstance().build(targetFragmentRoutePath).navigation() as? Fragment ?: return

    // 2. 将 Fragment 注册到 ExpiringCache
    ExpiringCache.store().put(
        oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 149),
        fragment
    )

    // 3. 页面跳转
    ARouter.getInstance()
        .build(routePath)
        .navigation()
}

/**
 * ArouterContext 的扩展函数，简化跳转到指定页面并加载 Fragment 的流程
 *
 * @param routePath 页面路由路径
 * @param targetFragmentRoutePath Fragment 的路由路径
 */
fun ArouterContext.navigateFragmentWithContext(
    routePath: String,
    targetFragmentRoutePath: String
) {
    // 1. 通过路由获取 Fragment，类型不符时直接返回
    val fragment = ARouter.getInstance()
        .build(targetFragmentRoutePath)
        .navigation() as? Fragment ?: return

    // 2. 将 Fragment 放入缓存
    ExpiringCache.store().put(
        oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 22),
        fragment
    )

    // 3. 带上下文进行页面跳转
    navigate(routePath) {
        // 可以在这里添加额外的路由参数
    }
}

/**
 * ArouterContext 的扩展函数，简化跳转到指定页面并加载 Fragment 的流程
 *
 * @param routePath 页面路由路径
 * @param targetFragment 生成要显示的 Fragment 的函数
 */
inline fun ArouterContext.navigateFragmentWithContext(
    routePath: String,
    crossinline targetFragment: () -> Fragment
) {
    // 2. 将 Fragment 放入缓存
    ExpiringCache.store().put(zXgq.oooO0O0o(byteArrayOf(), 24), targetFragment())
    // 3. 带上下文进行页面跳转
    navigate(routePath) {
        // 可以在这里添加额外的路由参数
    }
}
