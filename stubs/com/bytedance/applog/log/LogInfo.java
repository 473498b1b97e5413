package com.bytedance.applog.log;

/** Stand-in for AppLog's log line (the AppLog SDK, closed, not served): app id, level, thread, message, throwable. */
public class LogInfo {
    private String appId;
    private int level;
    private String thread;
    private String message;
    private Throwable throwable;

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** The line as the Android log shows it: app id, thread and message. */
    public String toLiteString() {
        return "[" + appId + "][" + thread + "] " + message;
    }

    public static class Builder {
        private final LogInfo info = new LogInfo();

        public Builder appId(String appId) {
            info.appId = appId;
            return this;
        }

        public Builder level(int level) {
            info.level = level;
            return this;
        }

        public Builder thread(String thread) {
            info.thread = thread;
            return this;
        }

        public Builder message(String message) {
            info.message = message;
            return this;
        }

        public LogInfo build() {
            return info;
        }
    }
}
