/*
 * Fills a FrameLayout with a WebView that matches its size and has JavaScript enabled. It loads
 * the config's url when one is set, and calls the change listener when the page closes its window.
 */
package com.kwad.components.core.dialog;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** An ad dialog's content: the ad's page at the dialog's url; the page's window.close() closes the dialog. */
public class DialogContainer extends FrameLayout {
    private ChangeListener changeListener;

    public DialogContainer(Context context, AdDialog dialog, AdDialog.DialogConfig config) {
        super(context);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // The listener is read when the close happens, so setChangeListener may be called after
        // construction. With no listener set, the close does nothing here.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                if (changeListener != null) {
                    changeListener.onChange();
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A null url leaves the WebView blank.
        if (config.url != null) {
            webView.loadUrl(config.url);
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        void onChange();
    }
}
