package com.kwad.sdk.service.api;

/** The SDK's config, as its download notifications read it. */
public interface ConfigService {
    boolean isPauseEnabled();

    int getMaxRetry();

    boolean isNetworkStatusInfoEnabled();

    /** Whether the SDK's config switches its custom HTTP client on. */
    boolean isEnabled();

    boolean isDirectIpEnabled();

    boolean isUpdateAllowed();

    int getLatencyThreshold();
}
