package com.ads.headline;

/** The log tag of the ad listeners. */
public final class LogTags {
    public static final String TAG = LogTags.class.getSimpleName();

    private LogTags() {
    }
}
