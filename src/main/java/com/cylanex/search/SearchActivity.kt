/*
 * Runs a search screen that pre-fills its input from the launching intent and either passes the
 * typed text to the home widget or opens it in WebPageActivity. The back button always pushes the
 * current text to WidgetProvider, refreshes through WidgetUpdater, then finishes. The keyboard
 * search action and the search button both go through validateAndSubmit, and the screen closes
 * only when an app id was resolved and the page was started. initView does the one-time setup: it
 * registers with ActivityTracker, hides both action bars, and shows the keyboard after a delay.
 */
package com.cylanex.search

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.core.search.page.databinding.SearchBinding
import app.lifecycle.dispatch.DPSdkInitializer
import app.widget.update.WidgetUpdater
import app.base.AdConfig
import app.base.view.BindingActivity
import app.binding.feed2.ChannelState
import app.log.logInfo
import app.adapt.ActivityTracker
import app.crypto.cipher.KeyboardUtils
import app.crypto.cipher.StatusBars
import app.text.codec.core.impl.StringCodec
import app.util.text.builder.BuilderUtils
import com.welbetra.WebPageActivity
import com.m.codec.NativeStringDecoder
import com.brabevia.widget.WidgetProvider
import com.qq.e.base.IBase

class SearchActivity : BindingActivity<SearchBinding, AdConfig>(), IBase {

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread, so the delayed keyboard task runs on the UI thread.
     */
    private val handler: Handler = Handler()
    companion object {
        @JvmField
        val longBuffer: String = NativeStringDecoder.decodeString(byteArrayOf(), 224)
    }

    /**
     * No validation here, so an empty query is still pushed to the widget before the refresh.
     */
    private fun submitQuery() {
        val query = binding.searchInput.getText().toString()
        WidgetProvider.setText(query)
        WidgetUpdater.update()
    }

    /**
     * Returns true only after WebPageActivity was started, so callers finish the screen only then
     * and a failed lookup leaves the text in place for editing.
     */
    private fun validateAndSubmit(): Boolean {
        val query: String = binding.searchInput.getText().toString()
        val appId = DPSdkInitializer.instance.resolveAppId(query)
        // Without a resolved id the query cannot be opened
        if (appId == null || appId.isEmpty()) {
            Toast.makeText(this, StringCodec.decode(byteArrayOf(), 113), Toast.LENGTH_SHORT).show()
            return false
        }

        WebPageActivity.startActivity(this, query, appId, 2)
        return true
    }

    override fun setListeners() {
        binding.backButton.setOnClickListener(View.OnClickListener {
            submitQuery()
            finish()
        })

        // Returning false for other IME actions leaves them to the default handling, while the
        // search action is always consumed, even when validation fails.
        binding.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@OnEditorActionListener false
            }
            if (validateAndSubmit()) {
                finish()
            }
            true
        })

        binding.searchButton.setOnClickListener(View.OnClickListener { v: View? ->
            if (validateAndSubmit()) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return com.dlsj.mfwfyjl.R.layout.ht5;
    }

    override fun createViewModel(): AdConfig {
        return ViewModelProvider(this).get(AdConfig::class.java)
    }

    override fun initCallbacks() {}

    override fun initView(savedInstanceState: Bundle?) {
        ActivityTracker.instanceLazy.addActivity(this)

        // Show the keyboard once the layout has settled
        handler.postDelayed(Runnable {
            // The 500 ms delay gives the view time to attach, so the keyboard request reaches a
            // focusable input.
            KeyboardUtils.showKeyboard(binding.searchInput)
        }, 500L)

        if (getActionBar() != null) {
            getActionBar()!!.hide()
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.hide()
        }

        StatusBars.applyEdgeToEdge(getWindow())

        val intent = getIntent()
        // A missing intent or extra falls back to an empty string, so the input is cleared rather
        // than showing null.
        val query = intent?.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 104)) ?: ""
        val tag = StringCodec.decode(byteArrayOf(), 79)
        val builder = StringBuilder()
        ChannelState.logInfo(
            tag,
            BuilderUtils.appendDecoded(byteArrayOf(), 87, builder, query)
        )
        binding.searchInput.setText(query)
        // Places the cursor after the restored text, for example at 4 for "cats", or at 0 when the
        // text is empty.
        binding!!.searchInput.setSelection(
            if (binding.searchInput.getText() != null)
                binding.searchInput.getText()!!.length
            else
                0
        )
    }
}
