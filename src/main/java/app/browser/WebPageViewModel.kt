/*
 * Backs a web page. It holds the URL, load progress and loading state as LiveData of NamedValue,
 * sets up a WebView with one of two clients, runs a script when loading reaches 100, and relays
 * file-chooser results. configureWebView installs a chrome client that saves the page's file
 * callback and launches a system chooser; the host must forward onActivityResult so that callback
 * gets its answer and is cleared. reloadUrl loads the URL held in url, which setUrl replaces.
 */
package app.browser

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding4.DeepLinkOpener
import app.common.logging.Logger2
import app.crypto.strings.decryptBase64
import app.crypto.text.BuilderUtils
import app.rx.lifecycle.binding.NamedValue
import app.startup.monitor.AppHolder
import app.common.framework.base.ui.ext.toast.findHostActivity
import com.m.codec.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WebPageViewModel : ViewModel() {
    private val urlState = MutableLiveData<NamedValue<String>>(
        NamedValue.Named(
            StringDecoder.decodeString(byteArrayOf(), 140)
        )
    )
    private val progressState = MutableLiveData<NamedValue<Int>>(
        NamedValue.Named(
            decryptBase64(byteArrayOf(), 210)
        )
    )
    private val loadingState = MutableLiveData<NamedValue<Boolean>>(
        NamedValue.Present(value = true)
    )

    private val schemes = mutableListOf<String>()
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Request code 0x9001 (36865) tags the chooser launch so onActivityResult can pick out its
     * result.
     */
    private val fileRequestCode = 0x9001

    val url: MutableLiveData<NamedValue<String>>
        get() = urlState

    val progress: MutableLiveData<NamedValue<Int>>
        get() = progressState

    val loading: MutableLiveData<NamedValue<Boolean>>
        get() = loadingState

    val allowedSchemes: List<String>
        get() = schemes

    private fun evaluate(
        script: String?,
        view: WebView
    ) {
        // A null or empty script does nothing. A script that doesn't start with the decoded prefix
        // is first passed through BuilderUtils.appendDecoded with a fresh builder, and the result
        // is run.
        if (script.isNullOrEmpty()) return
        val finalScript = if (script.startsWith(StringDecoder.decodeString(byteArrayOf(), 139))) {
            script
        } else {
            BuilderUtils.appendDecoded(byteArrayOf(), 248, StringBuilder(), script)
        }
        view.evaluateJavascript(finalScript) {
            Logger2.log(StringDecoder.decodeString(byteArrayOf(), 103) + urlState)
        }
    }

    fun configureWebView(
        webView: WebView,
        script: String?,
        binder: WebViewBinder?,
        filtered: Boolean
    ) {
        webView.apply {
            settings.apply {
                blockNetworkImage = false
                javaScriptEnabled = true
                domStorageEnabled = true
                // LOAD_NO_CACHE makes each load go to the network rather than the HTTP cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // When filtered is true, FilteredWebViewClient lets a URL load only when the deep-link
            // opener accepts it as a web URI. Otherwise SchemeWebViewClient decides by scheme.
            webViewClient = if (filtered) {
                FilteredWebViewClient(binder)
            } else {
                SchemeWebViewClient(binder)
            }
            setDownloadListener(DownloadHandler())
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView,
                    progress: Int,
                ) {
                    // 0x64 is 100, the full-load value. Only then is progress posted as Present
                    // and the script run, so the script runs on every report of 100.
                    if (progress == 0x64) {
                        progressState.postValue(NamedValue.Present(progress))
                        evaluate(script, webView)
                    } else {
                        progressState.postValue(NamedValue.Absent(progress))
                    }
                    super.onProgressChanged(view, progress)
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    params: FileChooserParams?,
                ): Boolean {
                    // The callback is kept until onActivityResult answers it. Returning true tells
                    // WebView the chooser is being handled here.
                    fileCallback = callback
                    val activity = view!!.context.findHostActivity()
                    launchFileChooser(activity!!)
                    return true
                }
            }
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // RESULT_OK with this request code delivers the picked URI, or null when the intent
        // carries none. RESULT_CANCELED answers null for any request code. Other result codes, and
        // RESULT_OK with another request code, return early and leave fileCallback as it was.
        when (resultCode) {
            RESULT_OK -> {
                if (requestCode != fileRequestCode) return
                fileCallback?.onReceiveValue(
                    (if (data == null || resultCode != RESULT_OK) null else data.data)?.let { arrayOf(it) }
                )
            }

            RESULT_CANCELED -> fileCallback?.onReceiveValue(null)

            else -> return
        }
        fileCallback = null
    }

    /**
     * Builds the intent from a decoded action, category and MIME type and launches it in a chooser
     * under fileRequestCode. If the launch throws, it shows a toast and returns false.
     */
    fun launchFileChooser(activity: Activity): Boolean {
        val intent = Intent(StringDecoder.decodeString(byteArrayOf(), 237)).apply {
            addCategory(StringDecoder.decodeString(byteArrayOf(), 123))
            type = StringDecoder.decodeString(byteArrayOf(), 203)
        }
        return try {
            activity.startActivityForResult(
                Intent.createChooser(
                    intent,
                    StringDecoder.decodeString(byteArrayOf(), 248)
                ),
                fileRequestCode
            )
            true
        } catch (e: Exception) {
            Toast.makeText(
                AppHolder.getAppContext(),
                decryptBase64(byteArrayOf(), 101),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /**
     * On API 26 and up, first clears the error flag of the client when it is a BaseWebViewClient.
     * Nothing loads while url holds no value.
     */
    fun reloadUrl(webView: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? BaseWebViewClient)?.isErrorFlag = false
        }
        urlState.value?.value?.let { webView.loadUrl(it) }
    }

    /**
     * Returns true only when there was history to go back to; a null view gives false.
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        var wentBack = false
        if (webView != null && webView.canGoBack()) {
            wentBack = true
            webView.goBack()
        }
        return wentBack
    }

    /**
     * postValue updates the value on the main thread later, so reloadUrl and observers see the new
     * URL only after that.
     */
    fun setUrl(url: String) {
        urlState.postValue(NamedValue.Present(url))
    }

    inner class SchemeWebViewClient(binder: WebViewBinder?) : BaseWebViewClient(binder) {
        override fun onPageLoaded(
            view: WebView,
            url: String,
            errorFlag: Boolean
        ) {
            // loading is posted as Present(true) after a load without error, and as a Named value
            // with a decoded label after an error. Both carry value true.
            super.onPageLoaded(view, url, errorFlag)
            if (!errorFlag) {
                loadingState.postValue(NamedValue.Present(value = true))
            } else {
                loadingState.postValue(
                    NamedValue.Named(
                        StringDecoder.decodeString(byteArrayOf(), 62),
                        value = true
                    )
                )
            }
        }

        /**
         * Returning true stops WebView from loading the URL. That happens for a null view or URL,
         * or for a scheme outside allowedSchemes; a URL with no scheme loads. The scheme is
         * lowercased first, so "HTTPS" compares as "https".
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            return when {
                view == null || url == null -> true
                else -> Uri.parse(url).scheme?.lowercase()?.let {
                    !allowedSchemes.contains(it)
                } ?: false
            }
        }
    }

    inner class FilteredWebViewClient(binder: WebViewBinder?) : BaseWebViewClient(binder) {
        private val uriAcceptor = UriAcceptor()
        private val opener = DeepLinkOpener(uriAcceptor)

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (view == null || url == null) return true
            // accepted is reset before each check because one acceptor serves every call. The URL
            // loads normally only when openUri returns non-zero and accepted is true right after
            // it.
            uriAcceptor.clear()
            val opened = opener.openUri(url) != 0 && uriAcceptor.accepted
            return when {
                opened -> super.shouldOverrideUrlLoading(view, url)
                else -> true
            }
        }

        inner class UriAcceptor : Consumer<Uri> {
            var accepted = false

            fun clear() {
                accepted = false
            }

            /**
             * Each accept overwrites accepted, so only the last URI handed over counts.
             */
            override fun accept(t: Uri) {
                accepted = opener.isWebUri(t)
            }
        }
    }
}
