/*
 * Connects a WebView to LiveData that a screen can observe, and holds the helpers that configure,
 * load and zoom that WebView and show a banner. attachWebView installs the clients: page start,
 * finish, error and progress callbacks write into the LiveData fields, and link handling decides
 * which URLs stay in the WebView. The remaining URLs, and every download, are sent as intents to
 * other apps. configureSettings and attachWebView are separate calls that both need to run on the
 * WebView before loadUrl, so the first page gets the clients and settings.
 */
package app.web.browser

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.crypto.strings.decryptBase64
import app.crypto.text.builder.TextBuilder
import app.base.BaseViewModel
import app.state.ResultCallback
import app.crypto.cipher.AppContext
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.ads.manager.Navigator
import app.ad.banner.host.wrapViewGroup
import app.binding.feed2.ChannelState
import app.core.common.infra.log.Logger2
import app.ui.ad.overlay.NativeAdView
import com.m.codec.NativeStringDecoder

class BrowserViewModel : BaseViewModel() {

    companion object {
        @JvmField
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 83)
    }

    private var currentUrlBacking: Unit? = null
        private set

    /**
     * Set only inside shouldOverrideUrlLoading for URLs kept in the WebView, so loads started
     * through loadUrl do not update it.
     */
    var currentUrl: String? = null

    /**
     * These fields are written with .value, which LiveData allows only on the main thread; WebView
     * client callbacks arrive there.
     */
    val pageTitle = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    /**
     * Becomes true at every page start and false only on a main-frame error, so a failed image or
     * script leaves it true.
     */
    val pageAvailable = MutableLiveData<Boolean>()

    fun attachWebView(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            // The title is taken from the WebView rather than the url, and is left unchanged when
            // view is null.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger2.logInfo(ChannelState.instance, NativeStringDecoder.decodeString(byteArrayOf(), 63), decryptBase64(byteArrayOf(), 48))
                loading.value = false
                if (view != null) {
                    pageTitle.value = view.title
                }
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger2.logInfo(ChannelState.instance, decryptBase64(byteArrayOf(), 196), NativeStringDecoder.decodeString(byteArrayOf(), 241))
                loading.value = true
                pageAvailable.value = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Logger2.logInfo(ChannelState.instance, NativeStringDecoder.decodeString(byteArrayOf(), 218), "${NativeStringDecoder.decodeString(byteArrayOf(), 129)}${error?.errorCode} ${error?.description}")
                // Subresource failures are logged but do not mark the page unavailable.
                if (request != null && request.isForMainFrame) {
                    pageAvailable.value = false
                }
            }
            // Returning true tells the WebView not to load the URL itself. A URL with either
            // allowed prefix is recorded and gets the base result, so the WebView loads it. Any
            // other URL is sent out as an intent and true is returned, so the page stays as it
            // was. A null view or url falls through to the base behaviour.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger2.logInfo(ChannelState.instance, decryptBase64(byteArrayOf(), 227), TextBuilder.joinDecoded(byteArrayOf(), 147, StringBuilder(), url))

                if (view != null && url != null) {
                    var returnValue = true
                    if (url.startsWith(decryptBase64(byteArrayOf(), 106)) || url.startsWith(decryptBase64(byteArrayOf(), 147))) {
                        currentUrl = url
                        returnValue = super.shouldOverrideUrlLoading(view, url)

                    } else {
                        // Other schemes are handed to an external app
                        try {
                            val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 202), Uri.parse(url))
                            // The start goes through an application context, not an activity, so a
                            // new task flag is required.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppContext.instance.context.startActivity(intent)
                        } catch (e: Exception) {
                            // A missing handler app or bad URL is swallowed, but the link is still
                            // reported as handled.
                            e.printStackTrace()
                        }
                    }
                    return returnValue
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // newProgress is reported by the WebView in the 0 to 100 range and passed on
            // unchanged.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progress.value = newProgress
            }

        }


        webView.setDownloadListener(DownloadIntentListener)


    }

    /**
     * currentUrl is not updated here.
     */
    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }


    /**
     * Maps a size index to a text zoom percentage: 1 gives 120, 2 gives 140, and 0, negatives or
     * anything larger give 100.
     */
    fun setTextZoomLevel(webView: WebView, fontSizeIndex: Int) {
        webView.settings.textZoom = when (fontSizeIndex) {
            1 -> 120
            2 -> 140
            else -> 100
        }
    }


    fun showBanner(activity: FragmentActivity, viewContainer: FrameLayout) {
        // NoOpConsumer is passed as the callback, so any events the banner reports are dropped.
        Navigator.instance.buildPage(NativeStringDecoder.decodeString(byteArrayOf(), 30), viewContainer.wrapViewGroup(), activity, NativeAdView(), 360,0, NoOpConsumer)
    }

    // No-op StateEvent<ScreenRequest> consumer
    object NoOpConsumer : ResultCallback<StateEvent<ScreenRequest>> {
        override fun accept(t: StateEvent<ScreenRequest>) {
            // no-op
        }
    }

    // Opens downloads in an external app
    object DownloadIntentListener : DownloadListener {
        /**
         * The download is not fetched here; its URL goes to whichever app takes the intent. The
         * user agent, disposition, mime type and length are ignored, and an exception from parsing
         * or starting the activity is printed, not rethrown.
         */
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {

            try {
                val intent = Intent(decryptBase64(byteArrayOf(), 9), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(decryptBase64(byteArrayOf(), 97))
                AppContext.instance.context.startActivity(intent)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Settings apply to later loads, so this runs before loadUrl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true

            defaultTextEncodingName = decryptBase64(byteArrayOf(), 83)
            domStorageEnabled = true
        }
        // Network images are allowed, which works together with loadsImagesAutomatically above.
        webView.settings.blockNetworkImage = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

}
