/*
 * Holds one page's bridge handlers under each handler's own key, and destroys them all together.
 */
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/** The bridge handlers of one page by key. */
public class JsHandlerRegistry {
    private final Map<String, WebViewHandler> handlers = new LinkedHashMap<>();

    public void registerHandler(WebViewHandler handler) {
        // A second handler with the same key replaces the first, and the first then never gets
        // onDestroy.
        handlers.put(handler.getKey(), handler);
    }

    public void destroy() {
        // Handlers are destroyed in the order they were first registered, because LinkedHashMap
        // keeps insertion order; clearing afterwards makes a repeated destroy do nothing.
        for (WebViewHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
    }
}
