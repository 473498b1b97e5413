package com.kwad.sdk.service.api;

/** The intent flags that the host wants for a deep link of a scheme (0 or less: the default). */
public interface SchemeFlagService {
    int getIntentFlags(String scheme);
}
