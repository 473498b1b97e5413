package com.kwad.sdk.core.network;

/** The SDK's connection settings. */
public final class ConnectionHelper {

    /** The platform's default user agent, as its HTTP stack sends it. */
    public static String getDefaultUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
