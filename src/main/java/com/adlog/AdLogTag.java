package com.adlog;

/** The log tag of the ad listeners. */
public final class AdLogTag {
    public static final String TAG = AdLogTag.class.getSimpleName();

    private AdLogTag() {
    }
}
