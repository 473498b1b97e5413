/*
 * Front end for logging: one lazily created instance forwards each message to an optional custom
 * printer and to a logcat printer. The custom printer sees the message unchanged, while logcat
 * receives it in chunks of at least 3000 characters. Tag filtering and the log-all switch are
 * passed straight to LogcatPrinter.
 */
package app.log.printer;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Logger2 {
    /**
     * 打印器
     */
    private LogcatPrinter logcatPrinter;
    private LogPrinter customPrinter;
    private static volatile Logger2 instance;
    private static ReentrantLock lock = new ReentrantLock();

    private Logger2() {
        this.logcatPrinter = new LogcatPrinter();
    }

    public static Logger2 getInstance() {
        if (instance == null) {
            lock.lock();
            // The second check under the lock stops two threads that both saw null from creating
            // two instances, and volatile makes the finished object visible to readers.
            if (instance == null) {
                instance = new Logger2();
            }
            lock.unlock();
        }
        return instance;
    }


    public void setLogEnabled(boolean enabled) {
        if (this.logcatPrinter != null) {
            this.logcatPrinter.setLogAll(enabled);
        }
    }


    public void allowTags(List<String> tags) {
        LogcatPrinter.addAllowedTags(tags);
    }

    /**
     * Decodes the first n bytes with the platform charset and drops the last character. For
     * "hello" and n=3 the prefix is "hel" and the result is "he". An n of 5 or more returns
     * "hello" whole, and null or n < 1 gives null.
     */
    public String decodeBytes(byte[] byArray, int n) {
        String theString;
        if (byArray == null || n < 1) {
            return null;
        }
        if (n >= byArray.length) {
            return new String(byArray);
        }
        String byteArrayString = new String(Arrays.copyOf(byArray, n));


        theString = byteArrayString.substring(0, byteArrayString.length() - 1);
        return theString;

    }


    /**
     * 设置自定义的LogPrinter实现
     */

    public void setCustomPrinter(LogPrinter customPrinter) {
        this.customPrinter = customPrinter;
    }

    public void println(int logLevel, String str1, String str2, Throwable th) {
        if (this.customPrinter != null) {
            // The custom printer also receives empty messages, since the emptiness check comes
            // after this call.
            this.customPrinter.println(logLevel, str1, str2, th);
        }
        if (this.logcatPrinter == null || TextUtils.isEmpty(str2)) {
            return;
        }
        // Logcat truncates long entries, so the message is split into 3000-char chunks.
        int countLogcat = str2.length() / 3000;
        if (countLogcat < 1) {
            this.logcatPrinter.println(logLevel, str1, str2, th);
            return;
        }
        // The last chunk runs to the end of the string, so it holds 3000 to 5999 characters. For
        // example, 7500 characters give a count of 2, printed as 0..3000 and 3000..7500.
        for (int i = 0; i < countLogcat; i++) {
            if (i == countLogcat - 1) {
                this.logcatPrinter.println(logLevel, str1, str2.substring(3000 * i), th);
            } else {
                this.logcatPrinter.println(logLevel, str1, str2.substring(3000 * i, (i + 1) * 3000), th);
            }
        }
    }


}
