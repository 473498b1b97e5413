/*
 * Subclasses supply the context and the presenter, and onCreateView then runs in a fixed order. It
 * makes a FrameLayout root, creates the context and fills it from the fragment's fields, then
 * creates the presenter and binds it to context and root. onStart registers the shown dialog with
 * the DialogManager. onDismiss calls an optional listener after the framework's own handling, and
 * onDestroy unbinds the presenter if one was made.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.webview.jshandler.common.PageCloser;
import com.kwad.components.core.webview.tachikoma.listener.DialogResultListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.popup.manager.DialogManager;

/**
 * A dialog whose content is a template page: it makes its context and its presenter, which renders the
 * template into the dialog's view and registers the page's bridge handlers; the page's dismiss call
 * closes the dialog. The one shown is the SDK's current popup.
 */
public abstract class TachikomaDialogFragment extends DialogFragment implements PageCloser {
    /**
     * This field, templateId and resultListener are copied into the context when the view is made,
     * so they must be set before onCreateView; changes after that don't reach the presenter.
     * renderData and extraData are not copied.
     */
    protected AdResultData mAdResultData;
    protected String templateId;
    protected String renderData;
    protected String extraData;
    protected DialogResultListener resultListener;
    protected PageCallback pageCallback;
    /**
     * Null until onCreateView, which makes a fresh context each time the view is created.
     */
    protected TachikomaDialogContext dialogContext;
    private TachikomaDialogPresenter presenter;
    private DialogInterface.OnDismissListener onDismissListener;

    public abstract TachikomaDialogContext createDialogContext();

    public abstract TachikomaDialogPresenter createPresenter();

    /**
     * Fills the context without creating it, so calling this before createDialogContext has run
     * throws NullPointerException. durationMs keeps whatever createDialogContext gave it.
     */
    public void initDialogContext() {
        dialogContext.dialog = this;
        dialogContext.adResultData = mAdResultData;
        dialogContext.templateId = templateId;
        dialogContext.resultListener = resultListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        dialogContext = createDialogContext();
        // Runs before createPresenter, so the presenter and its bind see a filled context.
        initDialogContext();
        presenter = createPresenter();
        presenter.bind(dialogContext, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogManager.getInstance().setCurrent(getDialog());
    }

    @Override
    public void closePage() {
        // Allowing state loss stops a close request from the page from throwing
        // IllegalStateException when it arrives after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no view was ever created, because onCreateView is what makes the presenter.
        if (presenter != null) {
            presenter.unbind();
        }
    }

    /** The ad and the template that a dialog shows. */
    public static class DialogData {
        private AdResultData adResultData;
        private String templateId;
        private String renderData;
        private String extraData;

        public AdResultData getAdResultData() {
            return adResultData;
        }

        public void setAdResultData(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getRenderData() {
            return renderData;
        }

        public String getExtraData() {
            return extraData;
        }
    }

    /** The page's owner, handed to a dialog shown again. */
    public interface PageCallback {
    }
}
