package com.kwad.sdk.components;

import androidx.annotation.Nullable;

/** A function that a page component calls by name, with its arguments. */
public interface ComponentFunction {
    Object call(@Nullable Object... args);
}
