/*
 * Carries the start URL handed to WebViewFragment through the ConfigKeys shared store.
 */
package app.webview.ui

data class PlaceholderState(
    val url: String)
