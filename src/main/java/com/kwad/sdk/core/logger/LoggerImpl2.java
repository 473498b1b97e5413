/*
 * Default Logger2 sink that forwards to LogPrinter when Log2.enabled is set. Debug, verbose and
 * stack-trace output also require LogConfig.isDebug. The three-argument overloads skip the enabled
 * check: verbose always prints, and warn prints only when forceOutput is true.
 */
package com.kwad.sdk.core.logger;

import platform.base.core.common.log.android.LogPrinter;

public final class LoggerImpl2 implements com.kwad.sdk.core.logger.api.Logger2 {

    @Override
    public final void d(String tag, String msg) {
        if (Log2.enabled && LogConfig.isDebug) {
            LogPrinter.debug(tag, msg);
        }
    }

    @Override
    public final void e(String tag, String msg) {
        if (Log2.enabled) {
            LogPrinter.error(tag, msg);
        }
    }

    @Override
    public final void i(String tag, String msg) {
        if (Log2.enabled) {
            LogPrinter.info(tag, msg);
        }
    }

    @Override
    public final void printStackTraceOnly(Throwable tr) {
        if (Log2.enabled && LogConfig.isDebug && tr != null) {
            tr.printStackTrace();
        }
    }

    @Override
    public final void v(String tag, String msg) {
        if (Log2.enabled && LogConfig.isDebug) {
            LogPrinter.verbose(tag, msg);
        }
    }

    @Override
    public final void v(String tag, String msg, boolean forceOutput) {
        // forceOutput is ignored, so every call through verboseNoStack reaches LogPrinter.
        LogPrinter.verbose(tag, msg);
    }

    @Override
    public final void w(String tag, String msg) {
        if (Log2.enabled) {
            LogPrinter.warn(tag, msg);
        }
    }

    @Override
    public final void w(String tag, String msg, boolean forceOutput) {
        // Log2.w with a Throwable passes the debug flag here, which ties this output to debug
        // builds only.
        if (forceOutput) {
            LogPrinter.warn(tag, msg);
        }
    }
}
