/*
 * Shows one web page in a WebView on a titled screen with back and close buttons, a progress bar,
 * an error view that retries the load, and a banner. Callers use the companion's startActivity,
 * which puts title, URL and mode into the intent and stores a shared callback. initData reads them
 * back, stops on an empty URL, and passes the WebView to the view model for settings, loading and
 * the banner. observeData copies the view model's title, loading, progress and availability into
 * the views, and the WebView follows the activity's pause, resume and destroy.
 */
package com.welbetra

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.base.view.BindingActivity
import app.binding.feed.FontSettings
import app.binding.feed2.ChannelState
import app.core.common.data.log.error
import app.core.common.data.log.info
import app.state.ResultCallback
import app.crypto.cipher.StatusBars
import app.web.browser.BrowserViewModel
import app.core.feature.web.databinding.Ad
import app.widget.update.WidgetUpdater
import app.crypto.strings.decryptBase64
import com.dlsj.mfwfyjl.R
import app.crypto.strings.StringDecoder.decodeString
import com.brabevia.widget.WidgetProvider

class WebPageActivity : BindingActivity<Ad, BrowserViewModel>() {

    private var title = ""
    private var url = ""
    /**
     * Holds one of the MODE_* values; only MODE_CLEAR_CACHE changes behaviour here.
     */
    private var mode = 0

    companion object {
        @JvmField
        val DECODED_0: String = decryptBase64(byteArrayOf(), 0)

        @JvmField
        val DECODED_145: String = decryptBase64(byteArrayOf(), 145)

        @JvmField
        val DECODED_40: String = decryptBase64(byteArrayOf(), 40)

        @JvmField
        val DECODED_28: String = decryptBase64(byteArrayOf(), 28)

        const val MODE_DEFAULT: Int = 0
        const val MODE_RELOAD: Int = 1
        const val MODE_CLEAR_CACHE: Int = 2

        // Receives true once the page has been destroyed.
        private var finishCallback: ResultCallback<Boolean>? = null

        /**
         * The callback lives in a companion field, so only one is held at a time and a later call
         * replaces it. A non-Activity context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
         * added.
         */
        fun startActivity(context: Context, title: String, url: String, mode: Int, callback: ResultCallback<Boolean>? = null) {
            val intent = Intent(context, WebPageActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // These three extra keys use the same decryptBase64 arguments (163, 148, 12) that
            // initData reads back, and must stay in step with it.
            intent.putExtra(decryptBase64(byteArrayOf(), 163), title)
            intent.putExtra(decryptBase64(byteArrayOf(), 148), url)
            intent.putExtra(decryptBase64(byteArrayOf(), 12), mode)
            finishCallback = callback
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.nzs

    override fun createViewModel(): BrowserViewModel =
        ViewModelProvider(this).get(BrowserViewModel::class.java)

    override fun initView() {
        StatusBars.applyEdgeToEdge(window)
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The error view stays hidden until pageAvailable reports false.
        binding.stateLayout.errorLayout.visibility = View.GONE

        binding.backButton.setOnClickListener { goBackOrFinish() }
        binding.closeButton.setOnClickListener { finish() }

        binding.stateLayout.errorLayout.setOnClickListener {
            // Retries the view model's current URL, or the launch URL when that is null.
            viewModel.loadUrl(binding.webView, viewModel.currentUrl ?: url)
        }
    }

    override fun initData(bundle: Bundle) {
        // Missing extras become an empty string or MODE_DEFAULT.
        title = intent?.getStringExtra(decryptBase64(byteArrayOf(), 163)).orEmpty()
        url = intent?.getStringExtra(decryptBase64(byteArrayOf(), 148)).orEmpty()
        mode = intent?.getIntExtra(decryptBase64(byteArrayOf(), 12), MODE_DEFAULT) ?: MODE_DEFAULT

        val channelState = ChannelState
        channelState.info(
            decryptBase64(byteArrayOf(), 197),
            decryptBase64(byteArrayOf(), 219) + title +
                decodeString(byteArrayOf(), 51) + url +
                decodeString(byteArrayOf(), 155) + mode
        )

        // An empty URL is logged and the screen closes before any WebView setup.
        if (url.isEmpty()) {
            channelState.error(
                decodeString(byteArrayOf(), 147),
                decryptBase64(byteArrayOf(), 182)
            )
            finish()
            return
        }

        binding.titleText.text = title

        // Clears the widget text and refreshes widgets before the page loads.
        if (mode == MODE_CLEAR_CACHE) {
            WidgetProvider.setText("")
            WidgetUpdater.update()
        }

        // The WebView is configured and attached before the first load is issued.
        viewModel.configureSettings(binding.webView)
        viewModel.attachWebView(binding.webView)
        viewModel.loadUrl(binding.webView, url)
        viewModel.showBanner(this, binding.bannerContainer)
    }

    override fun observeData() {
        FontSettings.getInstance().resultLiveData.observe(this) {
            // Applies the current level from FontScaleManager rather than the emitted value.
            val fontLevel = FontScaleManager.instance.fontLevel
            viewModel.setTextZoomLevel(binding.webView, fontLevel)
        }

        viewModel.pageTitle.observe(this) { pageTitle ->
            if (pageTitle != null) binding.titleText.text = pageTitle
        }

        viewModel.loading.observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.progress.observe(this) { progress ->
            binding.progressBar.setProgress(progress)
        }

        viewModel.pageAvailable.observe(this) { isAvailable ->
            binding.stateLayout.errorLayout.visibility = if (isAvailable) View.GONE else View.VISIBLE
        }
    }

    /**
     * Used by both the back button and system back, so each steps back through the page history
     * and closes only when none is left.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
        // Fires after super.onDestroy and is then cleared, so a stored callback is called at most
        // once.
        finishCallback?.accept(true)
        finishCallback = null
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
