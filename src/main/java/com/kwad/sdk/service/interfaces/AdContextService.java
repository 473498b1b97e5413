package com.kwad.sdk.service.interfaces;

import android.content.Context;

/** The SDK's service that gives the context its ad links are built in. */
public interface AdContextService {
    Context getContext();
}
