package com.kwad.sdk.service.api;

import android.content.Context;

/** The SDK's host switches and identity, as its pages read them: handed in by the host that loads the SDK. */
public interface SwitchService {
    Context getContext();

    String getAppId();

    String getAppName();

    String getApiVersion();

    int getApiVersionCode();

    boolean isDebug();
}
