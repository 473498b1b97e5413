/*
 * Logging sink contract; the priority constants equal android.util.Log's levels.
 */
package app.log.printer;

public interface LogPrinter {
    int ASSERT = 7;
    int DEBUG = 3;
    int ERROR = 6;
    int INFO = 4;
    int VERBOSE = 2;
    int WARN = 5;

    void println(int priority, String tag, String msg, Throwable throwable);
}
