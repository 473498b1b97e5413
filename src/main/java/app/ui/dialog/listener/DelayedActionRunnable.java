package app.ui.dialog.listener;

/** Shows the update dialog of a task that was not to show it at once. */
public class DelayedActionRunnable implements Runnable {
    private final UpdateDialogTask task;

    public DelayedActionRunnable(UpdateDialogTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new UpdateDialogTask(task.updateDialog, true, task.activity, task.info).run();
    }
}
