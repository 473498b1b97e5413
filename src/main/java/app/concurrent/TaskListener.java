package app.concurrent;

/**
 * Callbacks that PrioritizedTask.run makes on its own thread around execute.
 */
public interface TaskListener {
    void onTaskStart(PrioritizedTask task);

    void onTaskEnd(PrioritizedTask task);
}
