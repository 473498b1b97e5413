package com.kwad.sdk;

/** The SDK's run state: whether it runs as a debug build (off here). */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private volatile boolean debug;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }
}
