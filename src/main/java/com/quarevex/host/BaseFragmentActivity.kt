/*
 * Hosts a single content fragment that is chosen by this activity's manifest meta-data. onCreate
 * routes both the toolbar navigation click and every back press to one pop-or-finish rule, then
 * resolves the fragment. Lookup tries ExpiringCache first, and on a miss it reflectively builds
 * the class named in the meta-data, timing and logging that attempt. A resolved fragment replaces
 * the view at containerId; otherwise subclasses are told through onEmptyContent.
 */
package com.quarevex.host

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.startup.monitor.BaseActivity
import app.cache.memory.ExpiringCache
import app.startup.monitor.core.log.trace.Logger2
import app.text.builder.core.TextBuilder
import app.crypto.strings.codec.impl.StringCipher
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

open class BaseFragmentActivity : BaseActivity() {
    /**
     * Overwritten on every ensureFragment call, so it reflects only the latest lookup.
     */
    private var contentFragment: Fragment? = null

    /**
     * Subclasses must set this before this class's onCreate runs its transaction, because the id
     * is read at that point.
     */
    var containerId: Int = android.R.id.content

    val fragment: Fragment? get() = contentFragment

    /**
     * Runs the full lookup each time it is called, so calling it again can replace the fragment
     * held so far.
     */
    fun hasContentFragment(): Boolean {
        ensureFragment()
        return contentFragment != null
    }

    open fun onEmptyContent() {}

    /**
     * A cache hit skips reflection entirely. On a miss, this exact activity's meta-data is read,
     * and the named class must have a public no-argument constructor and extend Fragment.
     * Otherwise the result stays null.
     */
    private fun ensureFragment() {
        ExpiringCache.getInstance()
        val key: String = StringCipher.decryptBase64(byteArrayOf(), 91)
        contentFragment = ExpiringCache.getInstance().get(key) as? Fragment

        if (contentFragment == null) {
            val className = StringCipher.decryptBase64(byteArrayOf(), 14)
            val startTime = System.currentTimeMillis()
            var fragment: Fragment? = null
            try {
                val activityInfo: ActivityInfo? =
                    packageManager.getActivityInfo(ComponentName(this@BaseFragmentActivity, javaClass), PackageManager.GET_META_DATA)
                val metaData = activityInfo?.metaData

                metaData?.getString(StringCipher.decryptBase64(byteArrayOf(), 241))?.let { name ->
                    if (name.isNotEmpty()) {
                        val newInstance = Class.forName(name).getConstructor()?.newInstance()
                        if (newInstance is Fragment) {
                            fragment = newInstance
                        }
                    }
                }

            } catch (_: Exception) {
            }

            contentFragment = fragment

            // Only misses are timed. For example, start 1185 and end 1200 pass 15 ms to
            // TextBuilder together with the partly built message.
            val endTime = System.currentTimeMillis()
            val logger = Logger2.withTag(NativeStringDecoder.decodeString(byteArrayOf(), 7))
            val builder = StringBuilder()
            builder.append('[')
            builder.append(className)
            TextBuilder.toElapsedRealtime(byteArrayOf(), 78, builder, endTime - startTime)
            logger.log(builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 165)).toString())
        }
    }

    companion object {
        @JvmField
        val METADATA_KEY = StringCipher.decryptBase64(byteArrayOf(), 27)
        @JvmField
        val FRAGMENT_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 191)
    }

    /**
     * The content fragment is committed without addToBackStack, so it is never popped. With an
     * empty back stack the activity finishes instead.
     */
    private fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置默认的 Toolbar 行为
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationOnClickListener {
                popFragmentOrFinish()
            }
        }

        // Enabled from the start, so it intercepts every back press in place of the default
        // handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragmentOrFinish()
            }
        })

        if (!hasContentFragment()) {
            onEmptyContent()
        } else {
            val fragment: Fragment? = contentFragment
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, fragment.javaClass.name).commit()
            }
        }
    }
}
