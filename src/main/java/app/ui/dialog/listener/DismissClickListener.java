/*
 * Click handler for the update dialog's discard button. It drops the download task for the
 * update's key when a downloader exists, then dismisses the dialog.
 */
package app.ui.dialog.listener;

import android.app.Dialog;
import android.view.View;

/** The optional update dialog's discard button: closes the dialog. */
public class DismissClickListener implements View.OnClickListener {
    private final UpdateDialogTask task;
    private final int updateType;
    private final Dialog dialog;

    public DismissClickListener(UpdateDialogTask task, int updateType, Dialog dialog) {
        this.task = task;
        this.updateType = updateType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null downloader there is no task to drop, so only the dismiss runs.
        if (task.updateDialog.downloader != null) {
            task.updateDialog.downloader.removeTask(task.info.getKey());
        }
        dialog.dismiss();
    }
}
