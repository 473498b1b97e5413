package com.kwad.components.core.webview.jshandler.common;

/** Closes the page that the JavaScript runs in. */
public interface PageCloser {
    void closePage();
}
