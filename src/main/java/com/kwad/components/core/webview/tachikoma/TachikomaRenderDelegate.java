package com.kwad.components.core.webview.tachikoma;

/** What a template page is rendered with; each page's delegate carries its own. */
public class TachikomaRenderDelegate {
}
