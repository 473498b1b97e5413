package com.kwad.sdk.core;

/** Makes the empty model that a config's JSON is read into. */
public interface ConfigSupplier<T> {
    T createInstance();
}
