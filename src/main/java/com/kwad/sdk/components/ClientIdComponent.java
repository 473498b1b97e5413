package com.kwad.sdk.components;

/** The SDK's component that knows this client's id. */
public interface ClientIdComponent {
    String getClientId();
}
