package app.concurrent;

/**
 * Wraps a subclass's execute body so that an optional listener is told before and after it runs;
 * the priority is only stored and read back here.
 */
public abstract class PrioritizedTask implements Runnable {
    private TaskListener listener;
    private int priority = 0;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public abstract void execute();

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onTaskStart(this);
        }
        execute();
        // Skipped when execute throws, since nothing here catches the exception.
        if (listener != null) {
            listener.onTaskEnd(this);
        }
    }
}
