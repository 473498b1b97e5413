package com.kwad.sdk.utils;

/**
 * The host's own OAID for the SDK: a host that reads the OAID itself hands it here. This app hands
 * none, so the SDK reads it.
 */
public final class AppListPolicy {
    public static boolean isCustomOaidEnabled() {
        return false;
    }

    public static String getCustomOaid() {
        return "";
    }
}
