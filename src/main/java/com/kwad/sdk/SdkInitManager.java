package com.kwad.sdk;

import android.os.SystemClock;

/** The SDK's init: when it began (elapsed time), for the load measures of its components. */
public final class SdkInitManager {
    private static final SdkInitManager INSTANCE = new SdkInitManager();
    private final long initStartTime = SystemClock.elapsedRealtime();

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
