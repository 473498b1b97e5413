package com.bytedance.applog.log;

/** Stand-in for AppLog's log processor interface (the AppLog SDK, closed, not served): takes each log line. */
public interface ILogProcessor {
    void onLog(LogInfo logInfo);
}
