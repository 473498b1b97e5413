// Stand-in for Tencent Mars xlog's Log (com.tencent.mars:mars-xlog, not served): the static log calls,
// which hand each line to the appender set with setLogImp and, while the console log is open, to logcat.
package com.tencent.mars.xlog;

/**
 * Sends each call to logcat while the console log is open, and to the Xlog once one is set. Unlike
 * mars-xlog, appenderOpen drops mode, cache dir and cache days, and appenderFlushSync ignores
 * isSync.
 */
public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static volatile Xlog logImp;
    private static volatile boolean consoleLogOpen;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        if (logImp != null) logImp.appenderOpen(level, logDir, nameprefix);
    }

    public static void appenderFlushSync(boolean isSync) {
        if (logImp != null) logImp.appenderFlush();
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    public static void v(String tag, String msg) {
        log(LEVEL_VERBOSE, android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LEVEL_INFO, android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LEVEL_WARNING, android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, android.util.Log.ERROR, tag, msg);
    }

    private static void log(int level, int priority, String tag, String msg) {
        if (consoleLogOpen) android.util.Log.println(priority, tag, msg);
        if (logImp != null) logImp.write(level, tag, msg);
    }
}
