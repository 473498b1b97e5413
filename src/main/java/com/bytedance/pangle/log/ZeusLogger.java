package com.bytedance.pangle.log;

import android.util.Log;

/** The plug-in framework's log: written to the Android log; an error report is logged as an error. */
public final class ZeusLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    public static void errReport(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errReport(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
