package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/** The bridge handlers of one page by key: the page's call by a key reaches the handler of that key. */
public class JsHandlerRegistry {
    private final Map<String, WebViewHandler> handlers = new LinkedHashMap<>();

    public void registerHandler(WebViewHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public void callHandler(String key, String data, WebViewCallback callback) {
        WebViewHandler handler = handlers.get(key);
        if (handler != null) {
            handler.handleJsCall(data, callback);
        }
    }

    public void destroy() {
        for (WebViewHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
    }
}
