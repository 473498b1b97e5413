package app.log;

import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes log lines to logcat while enabled. With a filter list set, only lines under one of its
 * tags are written.
 */
public class LogWriter {
    private static volatile Set<String> filters;
    private boolean enabled = true;

    public static void setFilters(List<String> list) {
        filters = list == null ? null : new HashSet<>(list);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void write(int priority, String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        Set<String> current = filters;
        if (current != null && !current.isEmpty() && !current.contains(tag)) {
            return;
        }
        Log.println(priority, tag, msg);
        if (tr != null) {
            Log.println(priority, tag, Log.getStackTraceString(tr));
        }
    }
}
