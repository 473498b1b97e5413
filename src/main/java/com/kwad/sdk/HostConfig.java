package com.kwad.sdk;

/** The host of the SDK's server, which the SDK's server config names: none is fetched here. */
public final class HostConfig {
    public static String getHost() {
        return "";
    }
}
