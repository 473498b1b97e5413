package app.log;

/**
 * Prints one log line: priority (as android.util.Log), tag, message and an optional throwable.
 * The printers of the app name this call println, log or printLog: an implementation overrides
 * one of the three, and each of the others reaches it (println to printLog, printLog to log,
 * log to println); print is println.
 */
public interface LogPrinter {

    default void println(int priority, String tag, String msg, Throwable tr) {
        printLog(priority, tag, msg, tr);
    }

    default void printLog(int priority, String tag, String msg, Throwable tr) {
        log(priority, tag, msg, tr);
    }

    default void log(int priority, String tag, String msg, Throwable tr) {
        println(priority, tag, msg, tr);
    }

    default void print(int priority, String tag, String msg, Throwable tr) {
        println(priority, tag, msg, tr);
    }
}
