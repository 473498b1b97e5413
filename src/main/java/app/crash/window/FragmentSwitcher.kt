package app.crash.window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.log.android.debug.Logger2
import app.crypto.strings.codec.impl.StringCipher
import com.alibaba.android.arouter.launcher.ARouter
import com.m.codec.StringDecoder

/**
 * Fragment 切换工具类
 * 提供快捷的 Fragment 操作方法
 */
object FragmentSwitcher {

    @JvmField
    val logTag = StringDecoder.decodeString(byteArrayOf(), 175)

    /**
     * 将 Fragment 放入容器（Replace 模式，无动画）
     * 已添加的 Fragment 直接显示
     *
     * @param fragmentManager Fragment 管理器
     * @param fragment 要显示的 Fragment 实例
     * @param containerViewId 容器 View 的 ID
     * @param tag Fragment 标签，用于后续查找（可选）
     *
     * 使用示例：
     * ```
     * val fragment = MyFragment.newInstance(param1, param2)
     * FragmentSwitcher.addFragment(
     *     fragmentManager = parentFragmentManager,
     *     fragment = fragment,
     *     containerViewId = R.id.fragment_container
     * )
     * ```
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        Logger2.log(StringDecoder.decodeString(byteArrayOf(), 255), StringDecoder.decodeString(byteArrayOf(), 222) + fragment + StringCipher.decryptBase64(byteArrayOf(), 166) + containerViewId)
        switchFragment(fragmentManager, fragment, containerViewId, tag, 0, 0)
    }

    /**
     * 通过路由获取 Fragment 并放入容器
     *
     * @param fragmentManager Fragment 管理器
     * @param route 路由路径
     * @param containerViewId 容器 View 的 ID
     */
    fun navigateToRoute(
        fragmentManager: FragmentManager,
        route: String,
        containerViewId: Int
    ) {
        val fragment = ARouter.getInstance().build(route).navigation() as? Fragment
        fragment?.let {
            addFragment(fragmentManager, it, containerViewId)
        }
    }

    /**
     * 切换显示 Fragment（Replace 模式）
     * 会先移除容器中的所有 Fragment，然后添加新的 Fragment
     * 适用于导航场景，同一时间只显示一个 Fragment
     *
     * @param fragmentManager Fragment 管理器
     * @param fragment 要显示的 Fragment 实例
     * @param containerViewId 容器 View 的 ID
     * @param tag Fragment 标签，用于后续查找（可选）
     * @param enterAnimationRes 进入动画资源 ID（默认 0，无动画）
     * @param exitAnimationRes 退出动画资源 ID（默认 0，无动画）
     *
     * 使用示例：
     * ```
     * // 切换到新的 Fragment（带动画）
     * FragmentSwitcher.switchFragment(
     *     fragmentManager = parentFragmentManager,
     *     fragment = newFragment,
     *     containerViewId = R.id.fragment_container,
     *     enterAnimationRes = R.anim.slide_in_right,
     *     exitAnimationRes = R.anim.slide_out_left
     * )
     * ```
     */
    fun switchFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = "",
        enterAnimationRes: Int = 0,
        exitAnimationRes: Int = 0
    ) {
        Logger2.log(StringCipher.decryptBase64(byteArrayOf(), 152), StringCipher.decryptBase64(byteArrayOf(), 52) + fragment + StringCipher.decryptBase64(byteArrayOf(), 104) + containerViewId)

        val transaction = fragmentManager.beginTransaction()

        // 设置动画（只作用于之后加入的操作）
        if (enterAnimationRes != 0 && exitAnimationRes != 0) {
            transaction.setCustomAnimations(enterAnimationRes, exitAnimationRes)
        }

        // 检查 Fragment 是否已经添加
        if (fragment.isAdded) {
            // 已添加，直接显示
            transaction.show(fragment)
        } else {
            // 未添加，替换容器中的内容
            if (tag.isNotEmpty()) {
                transaction.replace(containerViewId, fragment, tag)
            } else {
                transaction.replace(containerViewId, fragment)
            }
        }

        // 提交事务
        transaction.commitAllowingStateLoss()
    }

    /**
     * 移除指定 Fragment
     *
     * @param fragmentManager Fragment 管理器
     * @param fragment 要移除的 Fragment 实例
     */
    fun removeFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        Logger2.log(StringCipher.decryptBase64(byteArrayOf(), 182), StringDecoder.decodeString(byteArrayOf(), 130) + fragment)

        val transaction = fragmentManager.beginTransaction()

        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }
}
