/*
 * Static logging facade that fans each call out to a copy-on-write list of Logger2 sinks. The list
 * starts empty, so nothing is logged until init installs the default LoggerImpl2 and then runs
 * registerLoggers. Tags get a fixed prefix from buildTag. Messages go through buildMessage, which
 * appends the caller's file and line when debug logging is on. Each sink is called inside its own
 * try, so one failing sink does not stop the rest.
 */
package com.kwad.sdk.core.logger;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.core.logger.api.Logger2;
import com.m.codec.zXgq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;
import platform.base.core.common.log.android.LogPrinter;
import app.crypto.text.TextBuilder;

public final class Log2 {

    public static boolean enabled = true;
    /**
     * Copied once at class load, so later changes to LogConfig.isDebug do not affect
     * callerLocation.
     */
    private static boolean debugEnabled = LogConfig.isDebug;
    private static final Logger2 defaultLogger = new LoggerImpl2();
    private static final List<Logger2> loggers = new CopyOnWriteArrayList<>();

    @ForInvoker(methodId = "registerLogger")
    private static void registerLoggers() {
        com.kwad.sdk.commercial.log.CommercialLoggerRegistry.register();
    }

    private static void dispatchDebug(final String tag, final String msg) {
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.d(tag, msg);
            }
        });
    }

    // Splits long messages into chunks of at most 4000 characters.
    private static void dispatchChunked(String tag, String msg) {
        // Recurses on the remainder. A 9000-character message goes out as chunks of 4000, 4000 and
        // 1000. The caller location added by buildMessage lands only in the last chunk.
        if (msg == null || msg.length() <= 4000) {
            dispatchDebug(tag, msg);
        } else {
            dispatchDebug(tag, msg.substring(0, 4000));
            dispatchChunked(tag, msg.substring(4000));
        }
    }

    public static void verboseNoStack(final String tag, String msg) {
        final String message = buildMessage(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                // The true flag makes LoggerImpl2 print this message even when Log2.enabled or
                // debug is off.
                logger.v(formatTag(tag), message, true);
            }
        });
    }

    public static void addLogger(Logger2 logger2) {
        // Duplicate checks use equals, so the same sink added twice is dispatched to only once.
        if (!loggers.contains(logger2)) {
            loggers.add(logger2);
        }
    }

    private static void dispatch(LogAction action) {
        // The CopyOnWriteArrayList iterates over a snapshot, so sinks added or cleared during
        // dispatch do not disturb this loop.
        for (Logger2 next : loggers) {
            if (next != null) {
                try {
                    action.apply(next);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    public static void d(String tag, String msg) {
        // Tag and message are built before chunking, so d prefixes the tag itself and does not
        // call formatTag in the sink.
        dispatchChunked(buildTag(tag), buildMessage(msg));
    }

    /** The level calls under the names that other files of the SDK use. */
    public static void debug(String tag, String msg) { d(tag, msg); }

    public static void info(String tag, String msg) { i(tag, msg); }

    public static void warn(String tag, String msg) { w(tag, msg); }

    public static void error(String tag, String msg) { e(tag, msg); }

    private static String buildTag(String tag) {
        return new StringBuilder(zXgq.oooO0O0o(new byte[]{}, 58)).append(tag).toString();
    }

    private static String buildMessage(String msg) {
        return TextBuilder.newBuilder(msg)
                .append(oooO0O0o.oooO0O0o(new byte[]{}, 100))
                .append(callerLocation())
                .toString();
    }

    public static String formatTag(String tag) {
        return buildTag(tag);
    }

    public static void e(String tag, String msg) {
        final String message = buildMessage(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.e(formatTag(tag), message);
            }
        });
    }

    public static void e(String tag, String msg, Throwable tr) {
        // The stack trace is joined onto the message before the location suffix, so the location
        // comes after the trace.
        final String message = buildMessage(msg + "\n" + LogPrinter.getStackTraceString(tr));
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.e(formatTag(tag), message);
            }
        });
    }

    public static void i(String tag, String msg) {
        final String message = buildMessage(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.i(formatTag(tag), message);
            }
        });
    }

    public static void init(boolean enable) {
        enabled = enable;
        // Clearing first means repeated init calls do not pile up duplicate default loggers.
        loggers.clear();
        loggers.add(defaultLogger);
        registerLoggers();
    }

    public static void printStackTrace(final Throwable tr) {
        if (tr != null) {
            dispatch(new LogAction() {
                @Override
                public final void apply(Logger2 logger) {
                    logger.printStackTraceOnly(tr);
                }
            });
        }
        // In debug builds this throws even when tr is null, wrapping it in a RuntimeException
        // after the sinks have printed it.
        if (LogConfig.isDebug.booleanValue()) {
            throw new RuntimeException(tr);
        }
    }

    public static void printStackTraceOnly(final Throwable tr) {
        if (tr != null) {
            dispatch(new LogAction() {
                @Override
                public final void apply(Logger2 logger) {
                    logger.printStackTraceOnly(tr);
                }
            });
        }
    }

    public static void v(String tag, String msg) {
        final String message = buildMessage(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.v(formatTag(tag), message);
            }
        });
    }

    public interface LogAction {
        void apply(Logger2 logger);
    }

    public static void w(String tag, String msg) {
        final String message = buildMessage(msg);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.w(formatTag(tag), message);
            }
        });
    }

    public static void w(String tag, Throwable tr) {
        final String msg = buildMessage(LogPrinter.getStackTraceString(tr));
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                // Passing the debug flag as forceOutput means LoggerImpl2 prints this warning only
                // in debug builds, whatever Log2.enabled is.
                logger.w(formatTag(tag), msg, LogConfig.isDebug.booleanValue());
            }
        });
    }

    // Describes the file and line of the logging call site when debug logging is on.
    private static String callerLocation() {
        if (!debugEnabled) {
            return "";
        }
        String fileName = oooO0O0o.oooO0O0o(new byte[]{}, 223);
        int lineNumber = -1;
        // Index 3 skips callerLocation, buildMessage and the Log2 entry method. A stack of three
        // or fewer frames keeps the placeholder name and line -1.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 3) {
            fileName = stack[3].getFileName();
            lineNumber = stack[3].getLineNumber();
        }
        return new StringBuilder(oooO0O0o.oooO0O0o(new byte[]{}, 196)).append(fileName).append(':').append(lineNumber).append(')').toString();
    }
}
