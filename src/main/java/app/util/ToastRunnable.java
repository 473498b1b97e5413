/*
 * Shows a short toast with the formatted message. Logger2.toast builds it and hands it to the main
 * thread.
 */
package app.util;

import android.widget.Toast;

import app.loader.LoaderFacade;

public final class ToastRunnable implements Runnable {
    public final String message;
    public final Object[] args;

    @Override
    public final void run() {
        // Formatting happens when the toast runs, using the context from LoaderFacade.
        Toast.makeText(LoaderFacade.getContext(), Logger2.format(this.message, this.args), Toast.LENGTH_SHORT).show();
    }

    public ToastRunnable(String message, Object[] args) {
        this.message = message;
        this.args = args;
    }
}
