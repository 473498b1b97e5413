/*
 * Wraps FragmentManager transactions that put a fragment into a container or take it out, logging
 * each call through LogConfig. showFragment is switchFragment without animations. switchFragment
 * shows an already added fragment or else replaces the container's content. Both it and
 * removeFragment commit with state loss allowed, so a change made after state is saved may be lost
 * on restore.
 */
package app.crypto.cipher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.format.internal.impl.BuilderUtils
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder

object FragmentUtils {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 208)


    /**
     * 显示想要的数据界面
     *
     * @param manager   管理器
     * @param fragment  想要显示的页面
     * @param containerId 要替换的容器的id
     * @param tag       标签
     */

    fun showFragment(
            manager: FragmentManager,
            fragment: Fragment,
            containerId: Int,
            tag: String = ""
    ) {
        LogConfig.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 15),
                BuilderUtils.appendAndBuild(byteArrayOf(), 66,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 232)).append(fragment), containerId)
        )
        switchFragment(manager, fragment, containerId, tag, 0, 0)
    }

    /**
     * 切换数据界面
     *
     * @param manager 管理器
     * @param containerId   容器的id
     * @param fragment  想要切换的的页面
     * @param tag       标签
     */
    fun switchFragment(
            manager: FragmentManager, fragment: Fragment,
            containerId: Int, tag: String = "",
            enterAnim: Int = 0, exitAnim: Int = 0
    ) {
        LogConfig.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 55),
                BuilderUtils.appendIntAndBuild(byteArrayOf(), 71,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 229)).append(fragment), containerId)
        )
        val transaction = manager
                .beginTransaction()
        // An added fragment is only shown, so other fragments stay as they are. Otherwise replace
        // removes whatever the container holds and adds this one, tagged only when tag is
        // non-empty.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }

        // Both ids must be non-zero: enterAnim alone, with exitAnim 0, sets no animation.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 移除某一个界面
     *
     * @param manager  管理器
     * @param fragment 想要移除的界面
     */
    fun removeFragment(manager: FragmentManager, fragment: Fragment) {
        LogConfig.logInfo(NativeStringDecoder.decode(byteArrayOf(), 113), NativeStringDecoder.decode(byteArrayOf(), 14) + fragment)
        val transaction = manager
                .beginTransaction()
        // A fragment that is not added leaves the transaction uncommitted, so nothing happens.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }
}
