/*
 * Holds one process-wide debug flag, off by default and writable from any class.
 */
package com.kwad.sdk.core.logger;

public final class LogConfig {
    public static Boolean isDebug = false;
}
