package app.ui.dialog.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The update dialog's confirm button for an update in the background: install or start the download, then close the dialog. */
public class ConfirmDismissClickListener implements View.OnClickListener {
    private final UpdateDialogTask task;
    private final Dialog dialog;
    private final TextView button;
    private final ProgressBar progressBar;
    private final int updateType;

    public ConfirmDismissClickListener(UpdateDialogTask task, Dialog dialog, TextView button, ProgressBar progressBar, int updateType) {
        this.task = task;
        this.dialog = dialog;
        this.button = button;
        this.progressBar = progressBar;
        this.updateType = updateType;
    }

    @Override
    public void onClick(View v) {
        task.updateDialog.bindInstallState(task.activity, (String) button.getTag(), task.info, button, progressBar, updateType);
        dialog.dismiss();
    }
}
