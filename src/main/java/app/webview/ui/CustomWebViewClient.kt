/*
 * Records main-frame load errors for a WebView in hasError and filters which URLs the WebView
 * loads itself. Either error callback sets the flag to 1, and the request-based navigation
 * callback resets it to 0 before deferring to the base class.
 */
package app.webview.ui

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.strings.decryptBase64

class CustomWebViewClient : WebViewClient() {
    var hasError = 0
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) {
            return
        }
        if (url == null) {
            return
        }
        hasError
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource failures are ignored, and only a main-frame error is forwarded to the base
        // class and flagged.
        if (request.isForMainFrame) {
            // This calls the base class's legacy callback directly, so the override below is not
            // reached from here.
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = 1
        }

    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Each navigation passing through this callback clears the error flag.
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    // Only URLs with one of the two prefixes are left to the WebView
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL returns false, which leaves its loading to the WebView.
        if (url == null) return false
        if (!url.startsWith(decryptBase64(byteArrayOf(), 205)) && !url.startsWith(decryptBase64(byteArrayOf(), 227)))
        {
            return true
        }
        return false
    }
}
