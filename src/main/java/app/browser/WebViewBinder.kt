package app.browser

import android.webkit.WebView

/** Told by the page's web client when a page has finished loading. */
interface WebViewBinder {
    fun onPageFinished(view: WebView, url: String)
}
