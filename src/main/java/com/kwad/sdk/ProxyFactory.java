package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.CustomHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

/** Gives the SDK the HTTP client its config switches on. */
public final class ProxyFactory {
    public static AdHttpProxy getHttpProxy() {
        return new CustomHttpProxy();
    }
}
