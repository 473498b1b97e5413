package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.config.DomainRules;

/** A setting of the SDK's config: its key in the config that the server sends, and its default. */
public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        DomainRules.register(this);
    }

    public String getKey() {
        return key;
    }

    /** The item's value: no config is fetched from the SDK's server here, so its default. */
    public T getValue() {
        return defaultValue;
    }
}
