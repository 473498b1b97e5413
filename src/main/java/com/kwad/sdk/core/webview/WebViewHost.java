package com.kwad.sdk.core.webview;

import android.webkit.WebView;

/** The page that a bridge handler serves: its web view. */
public class WebViewHost {
    public WebView webView;
}
