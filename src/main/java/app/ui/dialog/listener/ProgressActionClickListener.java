package app.ui.dialog.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The update dialog's confirm button when the update runs in the dialog: install the downloaded file, else download it with progress. */
public class ProgressActionClickListener implements View.OnClickListener {
    private final UpdateDialogTask task;
    private final TextView button;
    private final TextView title;
    private final ProgressBar progressBar;
    private final int updateType;

    public ProgressActionClickListener(UpdateDialogTask task, TextView button, TextView title, ProgressBar progressBar, int updateType) {
        this.task = task;
        this.button = button;
        this.title = title;
        this.progressBar = progressBar;
        this.updateType = updateType;
    }

    @Override
    public void onClick(View v) {
        task.updateDialog.bindDownloadButton(task.activity, (String) button.getTag(), task.info, button, title, progressBar, updateType);
    }
}
