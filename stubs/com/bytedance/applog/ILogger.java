package com.bytedance.applog;

/** Stand-in for AppLog's ILogger (the AppLog SDK, closed, not served): where the SDK writes its own log lines. */
public interface ILogger {
    void log(String msg, Throwable thr);
}
