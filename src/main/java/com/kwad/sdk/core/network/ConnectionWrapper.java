package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/** Prepares the SDK's connections before they are used: redirects followed, as the SDK's calls expect. */
public final class ConnectionWrapper {
    public static void wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setInstanceFollowRedirects(true);
    }
}
