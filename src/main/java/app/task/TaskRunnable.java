package app.task;

public abstract class TaskRunnable implements Runnable {
    private TaskListener listener;
    private int priority = 0;

    public abstract void execute();

    public int getPriority() {
        return priority;
    }

    public void setPriority(int p) {
        priority = p;
    }

    public void setListener(TaskListener l) {
        listener = l;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onTaskStart(this);
        }
        execute();
        if (listener != null) {
            listener.onTaskEnd(this);
        }
    }
}
