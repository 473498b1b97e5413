/*
 * Hosts a WebView whose start URL arrives through the ConfigKeys shared store as a
 * PlaceholderState. initView creates the ConfigKeys singleton if needed. It reads the entry under
 * the read lock and removes it under the write lock, and it finishes the activity when no
 * PlaceholderState is present. Otherwise it enables JavaScript and DOM storage, turns off caching,
 * blocks mixed content, attaches both custom clients and loads the URL.
 */
package app.webview.ui

import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigKeys
import app.crypto.strings.decryptBase64
import app.ui.base.BindingFragment
import app.webview.databinding.WebViewBinding
import com.dlsj.mfwfyjl.R

class WebViewFragment : BindingFragment<WebViewBinding, WebViewModel>(R.layout.zbb) {
    private var url: String? = ""

    companion object {
        private val ARG_KEY = decryptBase64(byteArrayOf(), 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewModel(): WebViewModel =
        ViewModelProvider(this, WebViewModel.WebViewModelFactory()).get(WebViewModel::class.java)

    override fun initView() {

        if (ConfigKeys.instance == null) {
            ConfigKeys.instance = ConfigKeys()
        }
        val config = ConfigKeys.instance!!
        val key = decryptBase64(byteArrayOf(), 161)
        // take the shared value once and remove it from the store
        config.lock.readLock().lock()
        val value = try {
            config.sharedData[key]
        } finally {
            config.lock.readLock().unlock()
        }
        // Removal happens only for a found value, and it runs as a separate step after the read
        // lock is released.
        if (value != null) {
            config.lock.writeLock().lock()
            try {
                config.sharedData.remove(key)
            } finally {
                config.lock.writeLock().unlock()
            }
        }
        // A missing entry or any other type closes the activity, so the WebView is never set up
        // without a handed-over URL.
        when(val obj = value) {
            is PlaceholderState -> {
                url = obj.url
            }
            else -> {
                requireActivity().finish()
                return
            }
        }

        with(viewModel) {
            with(binding.webView) webView@{
                with(settings) {
                    this@webView.settings.blockNetworkImage = false
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                webViewClient = CustomWebViewClient()
                webChromeClient = ProgressChromeClient()
            }
        }
        // url is non-null after the PlaceholderState branch, and orEmpty only satisfies the
        // nullable type.
        binding.webView.loadUrl(url.orEmpty())
    }
}
