package com.kwad.sdk.core.network.idc;

/** Picks the data center (host) of the SDK's urls: with no host list handed in, a url stays as it is. */
public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
