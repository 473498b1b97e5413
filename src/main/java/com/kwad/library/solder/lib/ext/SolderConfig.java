package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

/** The plug-in manager's settings: its storage folder, retries, network policy and pool. */
public final class SolderConfig {
    private String name;
    private int retryCount;
    private boolean debug;
    private boolean wifiOnly;
    private int corePoolSize;
    private ExecutorService executor;

    public String getDirName() {
        return this.name;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

    public int getCorePoolSize() {
        return this.corePoolSize;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    /** Whether stored copies are never trusted (each load checks again): off. */
    public boolean isDisabled() {
        return false;
    }

    /** Whether a download replaces a cached file of the same url: off. */
    public boolean isForceDownload() {
        return false;
    }

    /** The suffix of a downloaded plug-in file. */
    public String getSuffix() {
        return ".apk";
    }

    /** The name of an installed plug-in's file in its version folder. */
    public String getFileName() {
        return "base" + getSuffix();
    }

    /** The folders beside an installed plug-in: extracted files, native libraries, optimized dex. */
    public String getTempName() {
        return "temp";
    }

    public String getLibDirName() {
        return "lib";
    }

    public String getOptimizedDirName() {
        return "dex";
    }

    public static final class Builder {
        private final SolderConfig config = new SolderConfig();

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            config.wifiOnly = wifiOnly;
            return this;
        }

        public Builder setCorePoolSize(int corePoolSize) {
            config.corePoolSize = corePoolSize;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public SolderConfig build() {
            return config;
        }
    }
}
