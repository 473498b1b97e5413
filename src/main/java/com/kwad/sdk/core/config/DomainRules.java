package com.kwad.sdk.core.config;

/**
 * The SDK's config: the config classes register their items with it ({@code @InvokeBy} its
 * {@code initConfigList}).
 */
public final class DomainRules {
}
