/*
 * Shows a RefreshListFragment filling the activity's content area, built from a string extra taken
 * from the launching intent, and logs that extra first. The companion's startActivity stores the
 * extra under the same decoded key that initView reads, so both sides must keep using that one
 * key. onNewIntent replaces the stored intent and then reruns initView, so a relaunch into an
 * existing instance shows a fragment built from the new extra.
 */
package com.brabevia.host

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.binding.feed2.ChannelState
import app.crypto.cipher.FragmentUtils
import app.crypto.strings.decryptBase64
import app.feature.page.viewmodel.RefreshListFragment
import app.log.Logger2
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder

/**
 * Activity hosting a list fragment.
 * Reads an optional string extra from the launching intent, logs it and renders the list fragment with it.
 */
class FragmentHostActivity : BaseActivity() {

    override fun initListener() = Unit
    override fun initObserver() = Unit
    override fun initData() = Unit
    override fun clearViewCache() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or a missing extra falls back to an empty string, so the log entry and
        // the fragment always get a non-null value.
        val extra = intent?.getStringExtra(decryptBase64(byteArrayOf(), 223)) ?: ""
        Logger2.logInfo(
            ChannelState.instance,
            decryptBase64(byteArrayOf(), 150),
            BuilderUtils.appendDecoded(byteArrayOf(), 169, StringBuilder(), extra)
        )

        FragmentUtils.showFragment(
            supportFragmentManager,
            RefreshListFragment.newInstance(
                decryptBase64(byteArrayOf(), 3),
                extra
            ),
            android.R.id.content
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, initView would read getIntent() and still see the extra from the first
        // launch.
        setIntent(intent)
        initView(null)
    }

    companion object {
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 230)

        fun startActivity(context: Context, extra: String) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(decryptBase64(byteArrayOf(), 223), extra)
            context.startActivity(intent)
        }
    }
}
