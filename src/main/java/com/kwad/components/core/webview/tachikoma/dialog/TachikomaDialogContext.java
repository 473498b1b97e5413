package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.components.core.webview.tachikoma.listener.DialogResultListener;
import com.kwad.sdk.core.response.model.AdResultData;

/** What a template dialog's presenter shares with its dialog: the dialog, its ad, template and listener. */
public class TachikomaDialogContext {
    public TachikomaDialogFragment dialog;
    public AdResultData adResultData;
    public String templateId;
    public DialogResultListener resultListener;
    public long durationMs;
}
