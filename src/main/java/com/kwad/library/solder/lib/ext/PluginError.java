/*
 * Each error has an int code fixed at construction and read through the final getCode.
 * UpdateError, with NotWifiDownloadError below it, InstallError, LoadError and CancelError mark
 * the failing stage. Most take a message or a cause, but NotWifiDownloadError and CancelError take
 * only a message.
 */
package com.kwad.library.solder.lib.ext;

/** A plug-in request's failure, with its code (2xxx update, 3xxx install, 4xxx load). */
public class PluginError extends Exception {
    private final int code;

    public PluginError(String message, int code) {
        super(message);
        this.code = code;
    }

    /**
     * With only a cause, Throwable sets the message to the cause's toString, or null when the
     * cause is null.
     */
    public PluginError(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Unlike the other subclasses it is not final, so NotWifiDownloadError can extend it, and a
     * catch of UpdateError also takes the Wi-Fi case.
     */
    public static class UpdateError extends PluginError {
        public UpdateError(String message, int code) {
            super(message, code);
        }

        public UpdateError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    /** A download that waits for Wi-Fi. */
    public static final class NotWifiDownloadError extends UpdateError {
        public NotWifiDownloadError(String message, int code) {
            super(message, code);
        }
    }

    public static final class InstallError extends PluginError {
        public InstallError(String message, int code) {
            super(message, code);
        }

        public InstallError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static final class LoadError extends PluginError {
        public LoadError(String message, int code) {
            super(message, code);
        }

        public LoadError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static final class CancelError extends PluginError {
        public CancelError(String message, int code) {
            super(message, code);
        }
    }
}
