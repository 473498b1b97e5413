package com.kwad.sdk.utils;

/** Whether the host lets the SDK read the device's OAID: this app does not forbid it. */
public final class AppListSwitch {
    public static boolean canReadOaid() {
        return true;
    }
}
