/*
 * A logger contract with the usual levels; the verbose and warning levels also take a forceOutput
 * flag.
 */
package com.kwad.sdk.core.logger.api;

public interface Logger2 {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void printStackTraceOnly(Throwable tr);

    void v(String tag, String msg);

    void v(String tag, String msg, boolean forceOutput);

    void w(String tag, String msg);

    void w(String tag, String msg, boolean forceOutput);
}
