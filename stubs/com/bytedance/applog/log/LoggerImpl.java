package com.bytedance.applog.log;

import android.util.Log;

/** Stand-in for AppLog's global logger (the AppLog SDK, closed, not served): writes to the Android log. */
public class LoggerImpl implements IAppLogLogger {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static IAppLogLogger global() {
        return GLOBAL;
    }

    @Override
    public void debug(String msg, Object... args) {
        Log.d(TAG, msg);
    }

    @Override
    public void warn(String msg, Object... args) {
        Log.w(TAG, msg);
    }

    @Override
    public void error(String msg, Object... args) {
        Log.e(TAG, msg);
    }

    @Override
    public void error(int category, String msg, Object... args) {
        Log.e(TAG, msg);
    }

    @Override
    public void error(int category, String msg, Throwable throwable, Object... args) {
        Log.e(TAG, msg, throwable);
    }
}
