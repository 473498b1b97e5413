/*
 * Records whether the current main-frame load failed and reports each finished page. Main-frame
 * errors set the flag, URL-loading callbacks clear it, and onPageFinished passes the flag to
 * onPageLoaded before notifying the optional listener, so the order of these callbacks decides
 * what subclasses see.
 */
package app.browser

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: WebViewBinder?) : WebViewClient() {

    /**
     * Kept as 0 or 1; any nonzero value reads as true.
     */
    private var errorFlag = 0
    var isErrorFlag: Boolean
        get() = errorFlag != 0
        set(value) {
            errorFlag = if (value) 1 else 0
        }

    open fun onPageLoaded(view: WebView, url: String, refresh: Boolean) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL skips both onPageLoaded and the listener.
        if (view == null || url == null) {
            return
        }

        // The refresh argument is the error flag, so subclasses get true when this load recorded
        // an error.
        onPageLoaded(view, url, isErrorFlag)

        if (this.listener != null) {
            this.listener!!.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        isErrorFlag = true
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource errors are ignored. Only main-frame failures are forwarded, through the
        // older super overload, which does not reach this class's override, so the flag is set
        // here.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            isErrorFlag = true
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        isErrorFlag = false
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        isErrorFlag = false
        // Returns true, cancelling the load, when view or url is null; the flag is cleared first
        // either way.
        return view == null || url == null || super.shouldOverrideUrlLoading(view, url)

    }
}
