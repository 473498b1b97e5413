package com.kwad.sdk;

import com.kwad.framework.config.FrameworkConfig;

/** The SDK's run state: whether it runs as a debug build (the framework's flag). */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return FrameworkConfig.isDebug;
    }
}
