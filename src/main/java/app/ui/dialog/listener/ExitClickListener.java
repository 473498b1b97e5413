package app.ui.dialog.listener;

import android.view.View;

/** The forced update dialog's discard button: the app does not go on without the update. */
public class ExitClickListener implements View.OnClickListener {
    private final UpdateDialogTask task;
    private final int updateType;

    public ExitClickListener(UpdateDialogTask task, int updateType) {
        this.task = task;
        this.updateType = updateType;
    }

    @Override
    public void onClick(View v) {
        if (task.updateDialog.downloader != null) {
            task.updateDialog.downloader.removeTask(task.info.getKey());
        }
        task.activity.finish();
        System.exit(0);
    }
}
