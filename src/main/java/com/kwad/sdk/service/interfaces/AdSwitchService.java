package com.kwad.sdk.service.interfaces;

/** The SDK's service that switches ad features off. */
public interface AdSwitchService {
    boolean isAdBrowseDisabled();
}
