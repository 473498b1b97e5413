package com.kwad.sdk.core.network.idc;

/**
 * Picks the data-centre host of the SDK's urls. The host list comes with the SDK's server config,
 * which is not fetched here, so each url keeps its own host.
 */
public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
