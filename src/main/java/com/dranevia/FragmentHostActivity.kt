/*
 * Loads one Fragment chosen by a route path in the launching intent's extras, resolving it through
 * ARouter with the remaining extras as its arguments and adding it to the container from
 * getContainerId. If the extras, the path or a Fragment result is missing, the activity falls back
 * to popBackStackOrFinish, so a failed launch closes the screen instead of leaving it empty.
 */
package com.dranevia

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crash.window.FragmentSwitcher
import app.crash.window.LogHelper
import app.crash.window.WindowStyler
import app.startup.monitor.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.strings.codec.impl.StringCipher
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

/**
 * 统一 Fragment 容器：按 extras 中的路由路径加载 Fragment，放进 [getContainerId] 指定的容器。
 */
open class FragmentHostActivity : BaseActivity() {

    companion object {
        @JvmField
        val TAG = StringCipher.decrypt(byteArrayOf(), 116)
    }

    /**
     * Defaults to the window's root content view; subclasses override this to host the Fragment in
     * their own layout container.
     */
    open fun getContainerId(): Int = android.R.id.content

    /**
     * Pops one back-stack entry when any exist, otherwise finishes; e.g. with 2 entries it pops to
     * 1 and the activity stays open.
     */
    fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun loadFragment() {
        val args = intent.extras
        val fragment: Fragment? = if (args == null) {
            LogHelper.logDebug(
                NativeStringDecoder.decodeString(byteArrayOf(), 239),
                NativeStringDecoder.decodeString(byteArrayOf(), 45)
            )
            null
        } else {
            val routePath = args.getString(StringCipher.decrypt(byteArrayOf(), 171))
            if (routePath == null) {
                LogHelper.logDebug(
                    NativeStringDecoder.decodeString(byteArrayOf(), 195),
                    NativeStringDecoder.decodeString(byteArrayOf(), 179)
                )
                null
            } else {
                LogHelper.logInfo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 179),
                    StringCipher.decrypt(byteArrayOf(), 39) + routePath
                )
                // This entry is removed from args before they are forwarded, so the routed target
                // never receives it.
                args.remove(NativeStringDecoder.decodeString(byteArrayOf(), 191))
                // navigation() can return a non-Fragment; the safe cast turns that into null,
                // which leads to the finish path below.
                ARouter.getInstance().build(routePath).with(args).navigation() as? Fragment
            }
        }
        LogHelper.logInfo(
            NativeStringDecoder.decodeString(byteArrayOf(), 227),
            NativeStringDecoder.decodeString(byteArrayOf(), 164) + fragment
        )

        if (fragment != null) {
            FragmentSwitcher.addFragment(supportFragmentManager, fragment, getContainerId())
            return
        }

        // 没有可加载的 Fragment：直接回上页 / 关闭 Activity。
        popBackStackOrFinish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowStyler.setTransparentBars(window)
        val toolbar = findViewById<Toolbar>(R.id.lwx)
    }
}
