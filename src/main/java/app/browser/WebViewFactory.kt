package app.browser

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider

/** The route service that makes a web page's binder for its fallback URL ([WebPageFragment] looks it up by its route key). */
interface WebViewFactory : IProvider {
    fun createBinder(url: String?): Binder

    /** Joined to the page's activity and web view; told when a page has finished loading. */
    interface Binder : WebViewBinder {
        fun attach(activity: Activity, owner: LifecycleOwner, webView: WebView)
    }
}
