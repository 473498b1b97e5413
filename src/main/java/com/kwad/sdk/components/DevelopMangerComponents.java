package com.kwad.sdk.components;

/** The SDK's developer-tools component (debug builds' settings), as the components registry holds it. */
public interface DevelopMangerComponents {
}
