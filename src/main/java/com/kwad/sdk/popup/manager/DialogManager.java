package com.kwad.sdk.popup.manager;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/** The SDK's one popup at a time: showing a new one dismisses the one shown before. */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private WeakReference<Dialog> current;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void setCurrent(Dialog dialog) {
        current = new WeakReference<>(dialog);
    }

    public void dismiss() {
        Dialog dialog = current != null ? current.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        current = null;
    }
}
