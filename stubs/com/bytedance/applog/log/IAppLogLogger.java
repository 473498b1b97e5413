package com.bytedance.applog.log;

/** Stand-in for AppLog's logger interface (the AppLog SDK, closed, not served): the members its pieces call. */
public interface IAppLogLogger {
    void debug(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    void error(int category, String msg, Object... args);

    void error(int category, String msg, Throwable throwable, Object... args);
}
