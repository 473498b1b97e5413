package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/** The SDK's connection settings. */
public final class ConnectionHelper {

    /** The platform's default user agent, as its HTTP stack sends it. */
    public static String getDefaultUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /** The settings that each of the SDK's connections carries: the user agent. */
    public static void applyCommonSettings(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getDefaultUserAgent());
    }
}
