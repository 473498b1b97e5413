/*
 * Destination for formatted log lines, with a default sink that forwards the message and level to
 * PlatformLog.
 */
package net.jalvovia.client.logging;

import platform.log.output.PlatformLog;

public interface LogSink {
    void log(int level, String tag, String msg);

    public static final LogSink DEFAULT_SINK = new LogSink() {
        @Override
        public void log(int level, String tag, String msg) {
            PlatformLog.INSTANCE.log(msg, level, null);
        }
    };
}
