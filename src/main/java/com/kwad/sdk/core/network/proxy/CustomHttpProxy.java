package com.kwad.sdk.core.network.proxy;

/** The HTTP client that the SDK's config switches on (ProxyFactory): downloads as the SDK's own does. */
public class CustomHttpProxy extends DefaultHttpProxy {
}
