/*
 * The fragment calls bind from onCreateView and unbind from onDestroy. bind stores the context and
 * root and creates the render delegate. It then builds a JsBridgeContext carrying the ad and root,
 * registers handlers into the presenter's own registry, and finally calls onPageShown with a null
 * config.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.common.DismissHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaRenderDelegate;
import com.kwad.components.core.webview.tachikoma.bridge.ResultBridge;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.model.WebViewConfig;

/**
 * The presenter of a template dialog: it makes the render delegate, registers the page's bridge
 * handlers (the page's result reaches the dialog's result listener, its dismiss call closes the dialog)
 * and tells when the page shows.
 */
public abstract class TachikomaDialogPresenter {
    protected TachikomaDialogContext dialogContext;
    /**
     * One registry per presenter; its handlers stay registered until unbind calls destroy on it.
     */
    private final JsHandlerRegistry jsHandlers = new JsHandlerRegistry();
    private ViewGroup rootView;

    public abstract TachikomaRenderDelegate createRenderDelegate();

    final void bind(TachikomaDialogContext dialogContext, ViewGroup rootView) {
        this.dialogContext = dialogContext;
        this.rootView = rootView;
        createRenderDelegate();
        JsBridgeContext bridgeContext = new JsBridgeContext();
        bridgeContext.mAdResultData = dialogContext.adResultData;
        bridgeContext.mRootView = rootView;
        registerJsHandlers(jsHandlers, bridgeContext);
        onPageShown(null);
    }

    /**
     * A subclass that overrides this without calling super leaves the page without the dismiss and
     * result handlers.
     */
    public void registerJsHandlers(JsHandlerRegistry components, JsBridgeContext webView) {
        components.registerHandler(new DismissHandler(dialogContext.dialog));
        ResultBridge resultBridge = new ResultBridge();
        resultBridge.setListener(result -> {
            // The listener is read when a result arrives, not at registration, so one set later is
            // still used; a null listener drops the result.
            if (dialogContext.resultListener != null) {
                dialogContext.resultListener.onResult(result);
            }
        });
        components.registerHandler(resultBridge);
    }

    public void onPageShown(@Nullable WebViewConfig config) {
    }

    public final Context getContext() {
        // rootView is set only by bind, so calling this before bind throws NullPointerException.
        return rootView.getContext();
    }

    final void unbind() {
        jsHandlers.destroy();
    }
}
