package app.download.work;

/**
 * What DownloadWorker posts on the event bus about a task: its state (0 started, 1 progress,
 * 2 done, 3 failed), the percentage written and, when done, the file's path.
 */
public class TaskEvent {
    private final long taskId;
    private final int state;
    private int progress;
    private String filePath;

    public TaskEvent(long taskId, int state, int progress, long downloaded) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
    }

    public TaskEvent(long taskId, int state, String filePath) {
        this.taskId = taskId;
        this.state = state;
        this.filePath = filePath;
    }

    public TaskEvent(long taskId, int state, int code, String message) {
        this.taskId = taskId;
        this.state = state;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public String getFilePath() {
        return filePath;
    }
}
