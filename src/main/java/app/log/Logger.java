package app.log;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Logger {
    private static ReentrantLock LOCK = new ReentrantLock();
    private static volatile Logger instance;
    private LogPrinter printer;
    private LogWriter writer = new LogWriter();

    private Logger() {
    }

    public static Logger getInstance() {
        if (instance == null) {
            LOCK.lock();
            if (instance == null) {
                instance = new Logger();
            }
            LOCK.unlock();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        if (this.writer != null) {
            this.writer.setEnabled(enabled);
        }
    }

    public void setFilters(List<String> filters) {
        LogWriter.setFilters(filters);
    }

    // Decodes the first length bytes and drops the last character of the result.
    public String toText(byte[] log, int length) {
        if (log == null || length < 1) {
            return null;
        }
        if (length >= log.length) {
            return new String(log);
        }
        String text = new String(Arrays.copyOf(log, length));
        return text.substring(0, text.length() - 1);
    }

    public void setPrinter(LogPrinter p) {
        this.printer = p;
    }

    public void log(int level, String tag, String msg, Throwable tr) {
        if (this.printer != null) {
            this.printer.print(level, tag, msg, tr);
        }
        if (this.writer != null) {
            if (!TextUtils.isEmpty(msg)) {
                // Long messages are written in 3000-character chunks; the last chunk takes the remainder.
                int gap = msg.length() / 3000;
                int i;
                String sub;
                if (gap >= 1) {
                    for (i = 0; i < gap; i++) {
                        if (i == gap - 1) {
                            sub = msg.substring(3000 * i);
                        } else {
                            sub = msg.substring(3000 * i, (i + 1) * 3000);
                        }
                        this.writer.write(level, tag, sub, tr);
                    }
                    return;
                }
                this.writer.write(level, tag, msg, tr);
            }
        }
    }
}
