package com.kwad.sdk.service.api;

import android.content.Context;

/** The SDK's service that gives the context its caches live in. */
public interface SwitchService {
    Context getContext();
}
