package com.kwad.components.core.webview.tachikoma.listener;

import com.kwad.components.core.webview.tachikoma.bridge.ResultBridge;

/** The result that a template dialog's page reports. */
public interface DialogResultListener {
    void onResult(ResultBridge.Result2 result);
}
