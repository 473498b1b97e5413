package com.kwad.sdk.func;

/** Maps one value to another. */
public interface Mapper {
    Object apply(Object input);
}
